/*
 * Defers building a hash code for a map until invoke runs, then delegates to
 * ProxyFactory.buildHashCode.
 */
package proxy;

import java.util.Map;

import functions.LazySupplier;

class HashCodeSupplier implements LazySupplier {
  private final Map map;

  public HashCodeSupplier(Map map) {
    this.map = map;
  }

  @Override
  public Object invoke() {
    return ProxyFactory.buildHashCode(map);
  }
}
