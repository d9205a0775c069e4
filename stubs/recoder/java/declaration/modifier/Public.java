/* Stand-in for recoder's Public, which no package registry serves: the public modifier. */
package recoder.java.declaration.modifier;

import recoder.java.declaration.Modifier;

public class Public extends Modifier {

	public Public() {
		super("public");
	}

}
