package proxy;

import java.util.Map;

import function.Mapper;

class MapEntryMapper implements Mapper {
  public static final MapEntryMapper INSTANCE = new MapEntryMapper();

  public MapEntryMapper() {}

  @Override
  public Object invoke(Object arg) {
    return ProxyFactory.entryValue((Map.Entry) arg);
  }
}
