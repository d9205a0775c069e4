/*
 * Parses a try statement with any number of catch clauses and an optional finally, keeping each
 * header as text and each body as a BlockConstruct. catchDeclarations and catchBodies are parallel
 * lists filled together, so index i of one matches index i of the other in translate and clone.
 * The parser reads one token past the last clause and pushes that token back when it starts no
 * clause. Branches add up across all bodies, paths multiply, and the frontier walk visits every
 * body but always reports false.
 */
package parser.constructions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import parser.JavaCodeParser;

public class TryCatchConstruct implements Construct {

	public static final String TRY = "try";
	public static final String CATCH = "catch";
	public static final String FINALLY = "finally";

	private String tryDeclaration;
	private List<String> catchDeclarations = new ArrayList<String>();
	private String finallyDeclaration;
	private Construct tryBody;
	private List<Construct> catchBodies = new ArrayList<Construct>();
	private Construct finallyBody;

	@Override
	public Construct parse(final JavaCodeParser javaParser) {
		String token;
		boolean mandatoryFinally;

		//try
		tryDeclaration = javaParser.flush();

		//Block
		tryBody = new BlockConstruct().parse(javaParser);

		token = javaParser.nextToken();
		// With no catch after the try block a finally clause is required, and this flag records
		// that before the loop changes token.
		mandatoryFinally = !token.matches(CATCH);
		while (token.matches(CATCH)) {
			//catch
			javaParser.nextToken();
			javaParser.continueTo(')');
			catchDeclarations.add(javaParser.flush());

			//Block
			catchBodies.add(new BlockConstruct().parse(javaParser));

			// Reads ahead to see whether another catch follows, and the last look-ahead token is
			// handled below.
			token = javaParser.nextToken();
		}

		if (token.matches(FINALLY)) {
			//finally
			finallyDeclaration = javaParser.flush();

			//Block
			finallyBody = new BlockConstruct().parse(javaParser);
		}
		else {
			// The look-ahead token belongs to whatever follows the statement, so it goes back to
			// the parser for the next construct.
			javaParser.goBackYourSelf(token);
			if (mandatoryFinally)
				System.err.println("Expected finally.");
		}

		return this;
	}

	@Override
	public String translate(final int unroll) {
		StringBuilder stringBuilder = new StringBuilder();

		stringBuilder.append(tryDeclaration);
		stringBuilder.append(tryBody.translate(unroll));
		for (int i = 0; i < catchBodies.size(); i++) {
			stringBuilder.append(catchDeclarations.get(i));
			stringBuilder.append(catchBodies.get(i).translate(unroll));
		}
		// finallyDeclaration is only ever set together with finallyBody, so checking one guards
		// both.
		if (finallyDeclaration != null) {
			stringBuilder.append(finallyDeclaration);
			stringBuilder.append(finallyBody.translate(unroll));
		}

		return stringBuilder.toString();
	}

	@Override
	public boolean getUncoveredFrontier (final Map<Integer, Set<Boolean>> covered, final Map<Integer, Set<Boolean>> frontier) {

		tryBody.getUncoveredFrontier(covered, frontier);

		for (Construct catchBody : catchBodies)
			catchBody.getUncoveredFrontier(covered, frontier);

		if (finallyBody != null)
			finallyBody.getUncoveredFrontier(covered, frontier);

		// Children may add entries to frontier, but their results are ignored and false is
		// returned in every case.
		return false;
	}

	@Override
	public Object clone() {
		TryCatchConstruct tryCatchConstruct = new TryCatchConstruct();

		tryCatchConstruct.tryDeclaration = tryDeclaration;
		tryCatchConstruct.tryBody = (Construct)tryBody.clone();

		tryCatchConstruct.catchDeclarations.addAll(catchDeclarations);
		for (Construct catchBody : catchBodies)
			tryCatchConstruct.catchBodies.add((Construct)catchBody.clone());

		if (finallyDeclaration != null) {
			tryCatchConstruct.finallyDeclaration = finallyDeclaration;
			tryCatchConstruct.finallyBody = (Construct)finallyBody.clone();
		}

		return tryCatchConstruct;
	}

	@Override
	public int getNumberOfBranches() {
		int branches;

		branches = tryBody.getNumberOfBranches();

		for (Construct catchBody : catchBodies)
			branches += catchBody.getNumberOfBranches();

		if (finallyBody != null)
			branches += finallyBody.getNumberOfBranches();

		return branches;
	}

	@Override
	public int getNumberOfPaths(final int unroll) {
		int paths;

		// Each clause counts as independent, so path counts multiply: a try body with 2 paths, one
		// catch with 3 and a finally with 1 gives 2 × 3 × 1 = 6.
		paths = tryBody.getNumberOfPaths(unroll);

		for (Construct catchBody : catchBodies)
			paths *= catchBody.getNumberOfPaths(unroll);

		if (finallyBody != null)
			paths *= finallyBody.getNumberOfPaths(unroll);

		return paths;
	}

}
