/*
 * Reads a package statement, keeping the token after the keyword as the package name and the whole
 * flushed text for translate.
 */
package parser.declarations;

import parser.JavaCodeParser;

public class PackageDeclaration implements Declaration {

	public static final String PACKAGE = "package";

	private String packageDeclaration;
	private String packageName;

	public PackageDeclaration(final JavaCodeParser javaParser) {

		//<package>
		packageName = javaParser.nextToken();

		//;
		String token = javaParser.nextToken();
		// A missing semicolon is only reported, and the flushed text is kept either way.
		if (!token.equals(";"))
			System.err.println("Expected ;");

		packageDeclaration = javaParser.flush();
	}

	public String getPackageName() {
		return this.packageName;
	}

	@Override
	public String translate(int unroll) {
		return packageDeclaration;
	}

}
