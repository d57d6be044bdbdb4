package proxy;

import java.util.Map;

import functions.LazySupplier;

class MapSupplier implements LazySupplier {
  private final Map map;

  public MapSupplier(Map map) {
    this.map = map;
  }

  @Override
  public Object invoke() {
    return ProxyFactory.buildMap(map);
  }
}
