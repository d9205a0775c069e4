/*
 * Empty marker type; ObjUtil.ground rejects any instance of it.
 */
package org.pridabex.jmlexec.runtime;

public class VarObject {
}
