/* Part of the recoder stand-in (no recoder class): code the stand-in does not model, kept as its source
 * text. It stands where an expression, a statement, a member or an annotation may stand. */
package recoder.java;

import recoder.java.declaration.DeclarationSpecifier;
import recoder.java.declaration.MemberDeclaration;

public class SourceText extends JavaProgramElement implements Expression, Statement, MemberDeclaration, DeclarationSpecifier {

	private final String text;

	public SourceText(String text) {
		this.text = text;
	}

	protected String code() {
		return text;
	}

}
