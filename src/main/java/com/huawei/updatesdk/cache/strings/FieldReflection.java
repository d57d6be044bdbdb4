/*
 * Reads field metadata through reflection: it resolves the element class declared by a generic
 * List or Map field, and gathers a class's fields along its whole superclass chain while dropping
 * those whose names contain a marker string. Element resolution goes through getTypeArgument,
 * which either returns the type argument directly or loads a class by a name cut out of the
 * argument's text; failures yield null rather than an exception.
 */
package com.huawei.updatesdk.cache.strings;

import apkmanager.stringen.v1.StringDecoder;

import com.huawei.updatesdk.logging.UpdateSdkLog;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FieldReflection {
    private static final String TAG = "";

    // Element type of a List field, or value type of a Map field.
    public static Class getElementClass(Field field) {
        boolean isList = List.class.isAssignableFrom(field.getType());
        if (!Map.class.isAssignableFrom(field.getType())) {
            return !isList ? null : getTypeArgument(field, 0);
        } else {
            return getTypeArgument(field, 1);
        }
    }

    /**
     * Returns null when the field's type is raw, when fewer than pos + 1 type arguments exist, or
     * when the named class cannot be loaded.
     */
    private static Class getTypeArgument(Field field, int pos) {
        Type type = field.getGenericType();
        if (type instanceof ParameterizedType) {
            Type[] tArray = ((ParameterizedType) type).getActualTypeArguments();
            if (tArray != null && tArray.length > pos) {
                try {
                    Type t = tArray[pos];
                    if (t instanceof Class) {
                        return (Class) t;
                    }
                    // A non-Class argument, such as a nested parameterized type, is handled
                    // through its text: the substring from where one marker is found (or 0 if
                    // absent) to where another is found (or the end) is passed to Class.forName.
                    String tStr = t.toString();
                    int start = tStr.indexOf(StringDecoder._se_v1("").intern());
                    if (start < 0) {
                        start = 0;
                    }
                    int end = tStr.indexOf(StringDecoder._se_v1("").intern());
                    if (end < 0) {
                        end = tStr.length();
                    }
                    return Class.forName(tStr.substring(start, end));
                } catch (ClassNotFoundException ex) {
                    UpdateSdkLog.logMessage(TAG, StringDecoder._se_v1("").intern() + ex.getMessage());
                    return null;
                }
            }
        }
        return null;
    }

    // Fields of the class and all its superclasses, minus those whose name contains the marker.
    public static Field[] getAllFields(Class clazz) {
        // Recursion climbs to the root class, so inherited fields come first, followed by the
        // class's own declared ones; for example, 2 inherited and 3 declared fields give a
        // 5-element array before filtering.
        Field[] superFields = null;
        if (clazz.getSuperclass() != null) {
            superFields = getAllFields(clazz.getSuperclass());
        }
        Field[] fields = clazz.getDeclaredFields();
        if (superFields != null && superFields.length > 0) {
            Field[] allFields = new Field[(superFields.length + fields.length)];
            System.arraycopy(superFields, 0, allFields, 0, superFields.length);
            System.arraycopy(fields, 0, allFields, superFields.length, fields.length);
            fields = allFields;
        }
        List<Field> result = new ArrayList();
        int len = fields.length;
        for (int i = 0; i < len; i++) {
            Field field = fields[i];
            if (field.getName().indexOf(StringDecoder._se_v1("").intern()) < 0) {
                result.add(field);
            }
        }
        // A new array is built only when at least one field was filtered out; otherwise the
        // combined array is returned as is.
        if (result.size() != fields.length) {
            fields = new Field[result.size()];
            result.toArray(fields);
        }
        return fields;
    }
}
