/*
 * Keeps a field declaration as text up to its semicolon and emits it on its own line. The nested
 * BQDeclaration builds a static boolean field for a numbered condition instead of parsing one.
 */
package parser.declarations;

import parser.JavaCodeParser;

public class AttributeDeclaration implements Declaration {

	protected String attributeDeclaration;

	/**
	 * Used only by the subclass, which fills attributeDeclaration itself without reading from a
	 * parser.
	 */
	private AttributeDeclaration() {
		;
	}

	public AttributeDeclaration(final JavaCodeParser javaParser) {

		this.attributeDeclaration = javaParser.flush();
		if (!this.attributeDeclaration.endsWith(";")) {
			javaParser.continueTo(';');
			this.attributeDeclaration += javaParser.flush();
		}

	}

	@Override
	public String translate(int unroll) {
		return "" + attributeDeclaration + "\n";
	}

	public static class BQDeclaration extends AttributeDeclaration {

		public BQDeclaration(final int conditionNumber) {
			super();
			// For condition number 3 this gives "static boolean " followed by the CONDITION
			// prefix, then 3, then a semicolon.
			this.attributeDeclaration = "static boolean " + JavaCodeParser.CONDITION + conditionNumber + ";";
		}

	}

}
