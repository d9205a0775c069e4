/*
 * Copies an enum through untouched. The text up to a closing brace is flushed and translate
 * returns it as it is, and a warning notes that its contents get no coverage handling.
 */
package parser.declarations;

import parser.JavaCodeParser;

public class EnumDeclaration implements Declaration {

	public static final String ENUM = "enum";

	private String enumDeclaration;

	public EnumDeclaration(final JavaCodeParser javaParser) {

		System.err.println("Coverage inside enums is not supported.");
		javaParser.continueTo('{');
		javaParser.continueTo('}');
		this.enumDeclaration = javaParser.flush();

	}

	@Override
	public String translate(int unroll) {
		return enumDeclaration;
	}

}
