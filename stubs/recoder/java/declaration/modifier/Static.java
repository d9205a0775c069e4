/* Stand-in for recoder's Static, which no package registry serves: the static modifier. */
package recoder.java.declaration.modifier;

import recoder.java.declaration.Modifier;

public class Static extends Modifier {

	public Static() {
		super("static");
	}

}
