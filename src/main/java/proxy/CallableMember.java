/*
 * Describes a member that can be called reflectively with an argument array and that exposes its
 * member, return type and parameter types.
 */
package proxy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

public interface CallableMember {
  Object call(Object[] arg) throws IllegalAccessException, InstantiationException, InvocationTargetException;

  boolean isDefault();

  Member getMember();

  Type getReturnType();

  List<?> getParameterTypes();
}
