/*
 * Callback interface with a single method that receives one object.
 */
package org.pridabex.jmlexec.runtime;

public interface SetMethod {
	public abstract void set(Object o);
}
