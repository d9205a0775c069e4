package org.pridabex.jmlexec.runtime;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * Model-collection operations called by the generated method classes.
 */
public class JMLTool {
	/**
	 * Every object a runtime helper creates, held by identity.
	 */
	public static final Set freshObjs = Collections.newSetFromMap(new IdentityHashMap());
}
