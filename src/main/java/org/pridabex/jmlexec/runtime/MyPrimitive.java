package org.pridabex.jmlexec.runtime;

/**
 * A value of a Java primitive type inside the runtime. Equality is by value, as with ==.
 */
public abstract class MyPrimitive {
}
