/*
 * Wraps a single object reference, fixed at construction, in a public final field.
 */
package org.pridabex.jmlexec.runtime;

public class Thunk {
  public final Object var;
  public Thunk(Object obj){
    var = obj;
  }
}
