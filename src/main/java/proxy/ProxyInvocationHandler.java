/*
 * Sends every method call made on a dynamic proxy to ProxyFactory.handleInvocation. With it go the
 * proxied type, the value map, the lazy toString and hash code values, and the method list, all
 * fixed at construction. The handler keeps no other state, so its behaviour depends entirely on
 * handleInvocation.
 */
package proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

class ProxyInvocationHandler implements InvocationHandler {
  private final Class type;

  private final Map map;

  private final kotlin.Lazy lazyToString;

  private final kotlin.Lazy lazyHashCode;

  private final List methods;

  public ProxyInvocationHandler(Class type, Map map, kotlin.Lazy lazyToString, kotlin.Lazy lazyHashCode, List methods) {
    this.type = type;
    this.map = map;
    this.lazyToString = lazyToString;
    this.lazyHashCode = lazyHashCode;
    this.methods = methods;
  }

  @Override
  public Object invoke(Object proxy, Method method, Object[] args) {
    return ProxyFactory.handleInvocation(type, map, lazyToString, lazyHashCode, methods, proxy, method, args);
  }
}
