/*
 * Handles a static initializer. The text before the block, normally the keyword, is flushed first
 * and the following block is parsed as a BlockConstruct, so translate can emit the keyword
 * unchanged followed by the block translated at the requested unroll depth.
 */
package parser.declarations;

import parser.JavaCodeParser;
import parser.constructions.BlockConstruct;
import parser.constructions.Construct;

public class StaticInitializationDeclaration implements Declaration {

	public static final String STATIC = "static";

	private String staticDeclaration;
	private Construct staticInitialization;

	public StaticInitializationDeclaration(final JavaCodeParser javaParser) {

		// Flushing before the block is parsed keeps the keyword out of the block's own text.
		this.staticDeclaration = javaParser.flush();
		this.staticInitialization = new BlockConstruct().parse(javaParser);

	}

	@Override
	public String translate(int unroll) {
		return staticDeclaration + staticInitialization.translate(unroll);
	}

}
