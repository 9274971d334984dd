/*
 * Reflective event bus: post calls every public one-argument onEvent method whose parameter type
 * accepts the event, looked up on each subscriber's registered class, in registration order.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class PlayerEventBus {
  private Map<Object, Class<?>> subscribers = new LinkedHashMap<>();

  public void register(Object subscriber) {
    register(subscriber, subscriber.getClass());
  }

  public void register(Object subscriber, Class<?> type) {
    subscribers.put(subscriber, type);
  }

  public void unregister(Object subscriber) {
    subscribers.remove(subscriber);
  }

  public void post(Object event) {
    // Looping over a copy lets handlers register or unregister during delivery; an exception from
    // a handler is rethrown wrapped and stops delivery to later subscribers.
    for (Map.Entry<Object, Class<?>> entry : new ArrayList<>(subscribers.entrySet())) {
      for (Method method : entry.getValue().getMethods()) {
        if (method.getName().equals("onEvent") && method.getParameterCount() == 1
            && method.getParameterTypes()[0].isInstance(event)) {
          try {
            method.invoke(entry.getKey(), event);
          } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
          }
        }
      }
    }
  }
}
