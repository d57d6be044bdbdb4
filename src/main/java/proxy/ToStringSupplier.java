/*
 * Defers building a string form from the proxied type and its map until invoke runs, then
 * delegates to ProxyFactory.buildToString.
 */
package proxy;

import java.util.Map;

import functions.LazySupplier;

class ToStringSupplier implements LazySupplier {
  private final Class type;

  private final Map map;

  public ToStringSupplier(Class type, Map map) {
    this.type = type;
    this.map = map;
  }

  @Override
  public Object invoke() {
    return ProxyFactory.buildToString(type, map);
  }
}
