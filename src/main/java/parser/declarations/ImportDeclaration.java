/*
 * Stores one import statement, read up to its semicolon, and translate returns it unchanged
 * whatever the unroll depth.
 */
package parser.declarations;

import parser.JavaCodeParser;

public class ImportDeclaration implements Declaration {

	public static final String IMPORT = "import";

	private String importDeclaration;

	public ImportDeclaration(final JavaCodeParser javaParser) {

		javaParser.continueTo(';');
		this.importDeclaration = javaParser.flush();

	}

	@Override
	public String translate(int unroll) {
		return importDeclaration;
	}

}
