package parser.constructions;

import java.util.Map;
import java.util.Set;

import parser.JavaCodeParser;

public class TryCatchConstruct implements Construct {

	public static final String TRY = "try";
	public static final String CATCH = "catch";
	public static final String FINALLY = "finally";

	private String tryDeclaration;
	private String catchDeclaration;
	private String finallyDeclaration;
	private Construct tryBody;
	private Construct catchBody;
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
		mandatoryFinally = false;
		if (token.matches(CATCH)) {
			//catch
			javaParser.nextToken();
			javaParser.continueTo(')');
			catchDeclaration = javaParser.flush();

			//Block
			catchBody = new BlockConstruct().parse(javaParser);

			token = javaParser.nextToken();
		}
		else {
			mandatoryFinally = true;
		}

		if (token.matches(FINALLY)) {
			//finally
			finallyDeclaration = javaParser.flush();

			//Block
			finallyBody = new BlockConstruct().parse(javaParser);
		}
		else {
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
		if (catchDeclaration != null) {
			stringBuilder.append(catchDeclaration);
			stringBuilder.append(catchBody.translate(unroll));
		}
		if (finallyDeclaration != null) {
			stringBuilder.append(finallyDeclaration);
			stringBuilder.append(finallyBody.translate(unroll));
		}

		return stringBuilder.toString();
	}

	@Override
	public boolean getUncoveredFrontier (final Map<Integer, Set<Boolean>> covered, final Map<Integer, Set<Boolean>> frontier) {

		tryBody.getUncoveredFrontier(covered, frontier);

		if (catchBody != null)
			catchBody.getUncoveredFrontier(covered, frontier);

		if (finallyBody != null)
			finallyBody.getUncoveredFrontier(covered, frontier);

		return false;
	}

	@Override
	public Object clone() {
		TryCatchConstruct tryCatchConstruct = new TryCatchConstruct();

		tryCatchConstruct.tryDeclaration = tryDeclaration;
		tryCatchConstruct.tryBody = (Construct)tryBody.clone();

		if (catchDeclaration != null) {
			tryCatchConstruct.catchDeclaration = catchDeclaration;
			tryCatchConstruct.catchBody = (Construct)catchBody.clone();
		}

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

		if (catchBody != null)
			branches += catchBody.getNumberOfBranches();

		if (finallyBody != null)
			branches += finallyBody.getNumberOfBranches();

		return branches;
	}

	@Override
	public int getNumberOfPaths(final int unroll) {
		int paths;

		paths = tryBody.getNumberOfPaths(unroll);

		if (catchBody != null)
			paths *= catchBody.getNumberOfPaths(unroll);

		if (finallyBody != null)
			paths *= finallyBody.getNumberOfPaths(unroll);

		return paths;
	}

}
