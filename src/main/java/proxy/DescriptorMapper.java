/*
 * Turns an annotation argument value into a plain value via DescriptorUtils.toValue, and INSTANCE
 * offers one shared stateless mapper.
 */
package proxy;

import function.Mapper;

class DescriptorMapper implements Mapper {
  public static final DescriptorMapper INSTANCE = new DescriptorMapper();

  public DescriptorMapper() {}

  @Override
  public Object invoke(Object arg) {
    return DescriptorUtils.toValue((kotlin.reflect.jvm.internal.impl.descriptors.AnnotationArgumentValue) arg);
  }
}
