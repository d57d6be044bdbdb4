package proxy;

import java.util.Map;

import function.Mapper;

class EntryToStringMapper implements Mapper {
  public static final EntryToStringMapper INSTANCE = new EntryToStringMapper();

  public EntryToStringMapper() {}

  @Override
  public Object invoke(Object arg) {
    return ProxyFactory.entryToString((Map.Entry) arg);
  }
}
