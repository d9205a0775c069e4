/*
 * Parses one method from the token stream into a header string and a body construct, then rebuilds
 * its source and answers coverage and path questions by handing them to the body. The constructor
 * must run just after the "(" following the method's name has been read; it consumes tokens
 * through the parameters and any throws clause up to "{" or ";". A dummy condition can be wedged
 * in front of the body after parsing, and translate then emits it too.
 */
package parser.declarations;

import java.util.Map;
import java.util.Set;

import parser.JavaCodeParser;
import parser.constructions.BlockConstruct;
import parser.constructions.ConditionalConstruct.DummyConditionalConstruct;
import parser.constructions.Construct;
import parser.constructions.StatementConstruct;

public class MethodDeclaration implements Declaration {

	private String name;
	private String methodDeclaration;
	private Construct body;

	// called once the "(" after the method's name is read
	public MethodDeclaration(final JavaCodeParser javaParser, final String name) {

		this.name = name;
		// Skips the parameter list, so the scan below only meets the throws clause and the
		// terminator.
		javaParser.continueTo(')');

		//throws ... { or ;
		String token = javaParser.nextToken();
		while (!token.equals("{") && !token.equals(";"))
			token = javaParser.nextToken();

		if (token.equals("{")) {
			// The brace is handed back before flushing so that the block construct starts its
			// parse from the opening brace.
			javaParser.goBackYourSelf(token);
			this.methodDeclaration = javaParser.flush();
			this.body = new BlockConstruct().parse(javaParser);
		}
		else {
			// No body follows (abstract or interface method): the body is an empty-text statement,
			// so translate yields only the header text.
			this.methodDeclaration = javaParser.flush();
			this.body = new StatementConstruct("");
		}

	}

	public String getName() {
		return this.name;
	}

	// the dummy condition goes before the body so that it is always reached
	public void addDummyCondition(final JavaCodeParser javaParser) {
		// Wraps the current body in a new block, so calling this twice nests a second dummy
		// condition in front of the first.
		this.body = new BlockConstruct(new DummyConditionalConstruct(javaParser), this.body);
	}

	public boolean getUncoveredFrontier(final Map<Integer, Set<Boolean>> covered, final Map<Integer, Set<Boolean>> frontier) {
		return this.body.getUncoveredFrontier(covered, frontier);
	}

	public int getNumberOfBranches() {
		return this.body.getNumberOfBranches();
	}

	public int getNumberOfPaths(final int unroll) {
		return this.body.getNumberOfPaths(unroll);
	}

	@Override
	public String translate(int unroll) {
		// Header text first, then the body translated with the same unroll bound.
		return methodDeclaration + body.translate(unroll);
	}

}
