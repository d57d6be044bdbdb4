package proxy;

import java.util.Map;

import functions.LazySupplier;

class ClassMapSupplier implements LazySupplier {
  private final Class type;

  private final Map map;

  public ClassMapSupplier(Class type, Map map) {
    this.type = type;
    this.map = map;
  }

  @Override
  public Object invoke() {
    return ProxyFactory.buildClassMap(type, map);
  }
}
