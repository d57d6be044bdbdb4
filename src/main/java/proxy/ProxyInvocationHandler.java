package proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

class ProxyInvocationHandler implements InvocationHandler {
  private final Class type;

  private final Map map;

  private final kotlin.Lazy lazyDescriptor;

  private final kotlin.Lazy lazyDefaults;

  private final List list;

  public ProxyInvocationHandler(Class type, Map map, kotlin.Lazy lazyDescriptor, kotlin.Lazy lazyDefaults, List list) {
    this.type = type;
    this.map = map;
    this.lazyDescriptor = lazyDescriptor;
    this.lazyDefaults = lazyDefaults;
    this.list = list;
  }

  @Override
  public Object invoke(Object proxy, Method method, Object[] args) {
    return ProxyFactory.handleInvocation(type, map, lazyDescriptor, lazyDefaults, list, proxy, method, args);
  }
}
