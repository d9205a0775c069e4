/*
 * Parses a class or interface body from the shared JavaCodeParser into member declarations,
 * keeping its header and closing text, and translates it back as header, members, then closing.
 * Members are recognised by single tokens, with nested classes parsed recursively.
 * addBooleanQueries, called after parsing, puts one BQDeclaration per parser condition ahead of
 * the members, so those fields translate first.
 */
package parser.declarations;

import java.util.ArrayList;
import java.util.List;

import parser.JavaCodeParser;
import parser.declarations.AttributeDeclaration.BQDeclaration;

public class ClassDeclaration implements Declaration {

	public static final String CLASS = "class|interface";

	private String name;
	private String classDeclaration;
	private String closing;
	private List<Declaration> declarations = new ArrayList<Declaration>();

	// called once "class" or "interface" is read
	public ClassDeclaration(final JavaCodeParser javaParser, final String testMethod) {

		//<name> ... {
		this.name = javaParser.nextToken();
		javaParser.continueTo('{');
		this.classDeclaration = javaParser.flush();

		//members up to }
		String token, previous = null;
		while (!(token = javaParser.nextToken()).equals("}")) {
			// After static the next token is peeked and pushed back; only a brace makes a static
			// initializer, otherwise the loop reads that token again.
			if (token.equals(StaticInitializationDeclaration.STATIC)) {
				token = javaParser.nextToken();
				javaParser.goBackYourSelf(token);
				if (token.equals("{"))
					declarations.add(new StaticInitializationDeclaration(javaParser));
			}
			else if (token.matches(CLASS))
				declarations.add(new ClassDeclaration(javaParser, testMethod));
			else if (token.equals(EnumDeclaration.ENUM))
				declarations.add(new EnumDeclaration(javaParser));
			else if (token.equals("("))
				declarations.add(new MethodDeclaration(javaParser, previous));
			else if (token.equals(";") || token.contains("="))
				declarations.add(new AttributeDeclaration(javaParser));
			// Tokens matching no case are only kept here, so at a parenthesis previous is the
			// method name passed to MethodDeclaration.
			previous = token;
		}
		this.closing = javaParser.flush();

	}

	public String getName() {
		return this.name;
	}

	public MethodDeclaration getMethodDeclaration(final String methodName) {
		for (Declaration declaration : declarations)
			if (declaration instanceof MethodDeclaration && ((MethodDeclaration)declaration).getName().equals(methodName))
				return (MethodDeclaration)declaration;
		// Null when no method has that name; with several, the first declared wins.
		return null;
	}

	// a field per condition read; the test method gets a dummy condition if it has none
	public void addBooleanQueries(final JavaCodeParser javaParser, final String testMethod) {
		MethodDeclaration method = getMethodDeclaration(testMethod);
		if (method != null && method.getNumberOfBranches() == 0)
			method.addDummyCondition(javaParser);
		// Inserting condition i at index i keeps them first and in order: with two conditions and
		// members [m], the list becomes [BQ0, BQ1, m].
		for (int condition = 0; condition < javaParser.getNumberOfConditions(); condition++)
			declarations.add(condition, new BQDeclaration(condition));
	}

	@Override
	public String translate(int unroll) {
		StringBuilder stringBuilder = new StringBuilder(classDeclaration);

		for (Declaration declaration : declarations)
			stringBuilder.append(declaration.translate(unroll));
		stringBuilder.append(closing);

		return stringBuilder.toString();
	}

}
