/*
 * Binds a ClassResolver to Mapper: each String input is passed, together with that owner, to
 * ClassResolver.resolveClass.
 */
package app.reflect;

import function.Mapper;

class StringLookupFunction implements Mapper {
    private final ClassResolver owner;

    public StringLookupFunction(ClassResolver owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object input) {
        return ClassResolver.resolveClass(this.owner, (String) input);
    }
}
