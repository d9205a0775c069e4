/* Stand-in for recoder's Modifier, which no package registry serves: a modifier keyword. */
package recoder.java.declaration;

import recoder.java.JavaProgramElement;

public class Modifier extends JavaProgramElement implements DeclarationSpecifier {

	private final String keyword;

	public Modifier(String keyword) {
		this.keyword = keyword;
	}

	protected String code() {
		return keyword;
	}

}
