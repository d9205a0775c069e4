/* Stand-in for recoder's ProgramFactory, which no package registry serves: the create calls of the
 * transformations, and parseCompilationUnit, which hands the parsing to javaparser and builds the
 * stand-in nodes from its tree: package, imports, classes and their members, fields, methods, parameters,
 * modifiers, comments, blocks and ifs. Other statements are kept as their source text, but for the
 * statements they hold (the bodies of loops, try, catch, finally, switch entries, labelled and
 * synchronized statements), which are nodes too. Other code (interfaces, enums, records, constructors,
 * initializers, annotations, conditions, initializers of fields, lambdas and anonymous classes) is kept
 * as its source text. Every comment between a node and the code before it is kept with that node;
 * comments that precede no node are dropped. */
package recoder;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;

import com.github.javaparser.JavaParser;
import com.github.javaparser.JavaToken;
import com.github.javaparser.ParseProblemException;
import com.github.javaparser.ParseResult;
import com.github.javaparser.ParserConfiguration;
import com.github.javaparser.ast.ImportDeclaration;
import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.NodeList;
import com.github.javaparser.ast.body.BodyDeclaration;
import com.github.javaparser.ast.body.ClassOrInterfaceDeclaration;
import com.github.javaparser.ast.body.Parameter;
import com.github.javaparser.ast.body.TypeDeclaration;
import com.github.javaparser.ast.body.VariableDeclarator;
import com.github.javaparser.ast.expr.AnnotationExpr;
import com.github.javaparser.ast.nodeTypes.NodeWithAnnotations;
import com.github.javaparser.ast.nodeTypes.NodeWithModifiers;
import com.github.javaparser.ast.stmt.BlockStmt;
import com.github.javaparser.ast.stmt.IfStmt;
import com.github.javaparser.ast.type.ReferenceType;
import com.github.javaparser.ast.type.Type;

import recoder.java.Comment;
import recoder.java.CompilationUnit;
import recoder.java.DocComment;
import recoder.java.Expression;
import recoder.java.Identifier;
import recoder.java.Import;
import recoder.java.JavaProgramElement;
import recoder.java.PackageSpecification;
import recoder.java.SourceText;
import recoder.java.Statement;
import recoder.java.StatementBlock;
import recoder.java.StatementText;
import recoder.java.declaration.ClassDeclaration;
import recoder.java.declaration.DeclarationSpecifier;
import recoder.java.declaration.FieldDeclaration;
import recoder.java.declaration.MemberDeclaration;
import recoder.java.declaration.MethodDeclaration;
import recoder.java.declaration.Modifier;
import recoder.java.declaration.ParameterDeclaration;
import recoder.java.declaration.Throws;
import recoder.java.declaration.VariableSpecification;
import recoder.java.declaration.modifier.Public;
import recoder.java.declaration.modifier.Static;
import recoder.java.expression.Operator;
import recoder.java.expression.operator.CopyAssignment;
import recoder.java.reference.MethodReference;
import recoder.java.reference.TypeReference;
import recoder.java.reference.UncollatedReferenceQualifier;
import recoder.java.statement.Else;
import recoder.java.statement.If;
import recoder.java.statement.Then;
import recoder.list.generic.ASTArrayList;
import recoder.list.generic.ASTList;

public class ProgramFactory {

	private final JavaParser parser = new JavaParser(new ParserConfiguration().setLanguageLevel(ParserConfiguration.LanguageLevel.JAVA_17));

	/** Throws javaparser's ParseProblemException for a text that is no compilation unit. */
	public CompilationUnit parseCompilationUnit(String text) {
		ParseResult<com.github.javaparser.ast.CompilationUnit> result = parser.parse(text);
		if (!result.isSuccessful())
			throw new ParseProblemException(result.getProblems());
		com.github.javaparser.ast.CompilationUnit unit = result.getResult().get();
		PackageSpecification packageSpecification = unit.getPackageDeclaration().map(p -> commented(new PackageSpecification(p.getNameAsString()), p)).orElse(null);
		ASTList<Import> imports = new ASTArrayList<Import>();
		for (ImportDeclaration i : unit.getImports())
			imports.add(commented(new Import(i.getNameAsString(), i.isStatic(), i.isAsterisk()), i));
		ASTList<MemberDeclaration> declarations = new ASTArrayList<MemberDeclaration>();
		for (TypeDeclaration<?> type : unit.getTypes())
			addMember(declarations, type, null);
		return commented(new CompilationUnit(packageSpecification, imports, declarations), unit);
	}

	private void addMember(ASTList<MemberDeclaration> members, BodyDeclaration<?> member, ClassDeclaration containingClass) {
		if (member instanceof ClassOrInterfaceDeclaration && !((ClassOrInterfaceDeclaration) member).isInterface()) {
			ClassOrInterfaceDeclaration c = (ClassOrInterfaceDeclaration) member;
			String header = text("<", c.getTypeParameters(), ">") + text(" extends ", c.getExtendedTypes(), "") + text(" implements ", c.getImplementedTypes(), "")
					+ text(" permits ", c.getPermittedTypes(), "");
			ClassDeclaration classDeclaration = commented(new ClassDeclaration(specifiers(c, c), createIdentifier(c.getNameAsString()), header, containingClass), c);
			for (BodyDeclaration<?> m : c.getMembers())
				addMember(classDeclaration.getMembers(), m, classDeclaration);
			members.add(classDeclaration);
		} else if (member instanceof com.github.javaparser.ast.body.MethodDeclaration) {
			com.github.javaparser.ast.body.MethodDeclaration m = (com.github.javaparser.ast.body.MethodDeclaration) member;
			ASTList<DeclarationSpecifier> specifiers = specifiers(m, m);
			if (m.getTypeParameters().isNonEmpty())
				specifiers.add(new SourceText(text("<", m.getTypeParameters(), ">")));
			ASTList<ParameterDeclaration> parameters = new ASTArrayList<ParameterDeclaration>();
			for (Parameter p : m.getParameters())
				parameters.add(commented(new ParameterDeclaration(specifiers(p, p), typeReference(p.getType()), p.isVarArgs(), new VariableSpecification(createIdentifier(p.getNameAsString()), null)), p));
			ASTList<TypeReference> exceptions = new ASTArrayList<TypeReference>();
			for (ReferenceType exception : m.getThrownExceptions())
				exceptions.add(typeReference(exception));
			MethodDeclaration methodDeclaration = commented(createMethodDeclaration(specifiers, typeReference(m.getType()), createIdentifier(m.getNameAsString()), parameters, new Throws(exceptions)), m);
			m.getBody().ifPresent(body -> methodDeclaration.setBody(block(body)));
			members.add(methodDeclaration);
		} else if (member instanceof com.github.javaparser.ast.body.FieldDeclaration) {
			// one field per declared variable, the comment on the first
			com.github.javaparser.ast.body.FieldDeclaration f = (com.github.javaparser.ast.body.FieldDeclaration) member;
			for (VariableDeclarator v : f.getVariables()) {
				FieldDeclaration field = createFieldDeclaration(specifiers(f, f), typeReference(v.getType()), createIdentifier(v.getNameAsString()), v.getInitializer().map(this::text).orElse(null));
				members.add(v == f.getVariable(0) ? commented(field, f) : field);
			}
		} else
			members.add(text(member));
	}

	private ASTList<DeclarationSpecifier> specifiers(NodeWithAnnotations<?> annotated, NodeWithModifiers<?> modified) {
		ASTList<DeclarationSpecifier> specifiers = new ASTArrayList<DeclarationSpecifier>();
		// no comments: those before the first annotation are the declaration's
		for (AnnotationExpr annotation : annotated.getAnnotations())
			specifiers.add(new SourceText(annotation.getTokenRange().get().toString()));
		for (com.github.javaparser.ast.Modifier modifier : modified.getModifiers()) {
			String keyword = modifier.getKeyword().asString();
			specifiers.add(keyword.equals("public") ? new Public() : keyword.equals("static") ? new Static() : new Modifier(keyword));
		}
		return specifiers;
	}

	/** The name of a class or interface type is its simple name; of any other type, the type as written. */
	private TypeReference typeReference(Type type) {
		String name = type.isClassOrInterfaceType() ? type.asClassOrInterfaceType().getNameAsString() : type.toString();
		return new TypeReference(createIdentifier(name), type.toString());
	}

	private StatementBlock block(BlockStmt block) {
		ASTList<Statement> statements = new ASTArrayList<Statement>();
		for (com.github.javaparser.ast.stmt.Statement statement : block.getStatements())
			statements.add(statement(statement));
		return commented(createStatementBlock(statements), block);
	}

	private Statement statement(com.github.javaparser.ast.stmt.Statement statement) {
		if (statement.isBlockStmt())
			return block(statement.asBlockStmt());
		if (!statement.isIfStmt())
			return statementText(statement);
		IfStmt s = statement.asIfStmt();
		If conditional = commented(createIf(text(s.getCondition()), createThen(statement(s.getThenStmt()))), s);
		s.getElseStmt().ifPresent(e -> conditional.setElse(createElse(statement(e))));
		return conditional;
	}

	/** A statement other than a block or an if: its source text, the statements it holds as nodes. */
	private Statement statementText(com.github.javaparser.ast.stmt.Statement statement) {
		List<com.github.javaparser.ast.stmt.Statement> held = new ArrayList<com.github.javaparser.ast.stmt.Statement>();
		held(statement, held);
		if (held.isEmpty())
			return text(statement);
		List<String> texts = new ArrayList<String>();
		List<Statement> statements = new ArrayList<Statement>();
		JavaToken next = statement.getTokenRange().get().getBegin();
		for (com.github.javaparser.ast.stmt.Statement s : held) {
			List<JavaToken> comments = comments(s);
			texts.add(text(next, comments.isEmpty() ? s.getTokenRange().get().getBegin() : comments.get(0)));
			statements.add(statement(s));
			next = s.getTokenRange().get().getEnd().getNextToken().orElse(null);
		}
		texts.add(text(next, statement.getTokenRange().get().getEnd().getNextToken().orElse(null)));
		return commented(new StatementText(texts, statements), statement);
	}

	/** The statements a node holds, not looking into statements, expressions and declarations. */
	private static void held(Node node, List<com.github.javaparser.ast.stmt.Statement> held) {
		for (Node child : node.getChildNodes()) {
			if (child instanceof com.github.javaparser.ast.stmt.Statement)
				held.add((com.github.javaparser.ast.stmt.Statement) child);
			else if (!(child instanceof com.github.javaparser.ast.expr.Expression || child instanceof BodyDeclaration || child instanceof com.github.javaparser.ast.comments.Comment))
				held(child, held);
		}
	}

	/** The tokens from from up to to, to left out; to may be null for the end. */
	private static String text(JavaToken from, JavaToken to) {
		StringBuilder text = new StringBuilder();
		for (Optional<JavaToken> token = Optional.ofNullable(from); token.isPresent() && token.get() != to; token = token.get().getNextToken())
			text.append(token.get().getText());
		return text.toString();
	}

	private SourceText text(Node node) {
		return commented(new SourceText(node.getTokenRange().get().toString()), node);
	}

	/** The nodes printed and joined by ", " between open and close; empty for no node. */
	private static String text(String open, List<? extends Node> nodes, String close) {
		StringBuilder text = new StringBuilder();
		for (Node node : nodes)
			text.append(text.length() == 0 ? open : ", ").append(node);
		return nodes.isEmpty() ? "" : text.append(close).toString();
	}

	private static <E extends JavaProgramElement> E commented(E element, Node node) {
		ASTList<Comment> comments = new ASTArrayList<Comment>();
		for (JavaToken c : comments(node)) {
			// the indentation of the lines after the first is left to the printing
			String text = c.getText().replaceAll("\n[ \t]*", "\n ");
			comments.add(c.getKind() == JavaToken.Kind.JAVADOC_COMMENT.getKind() ? new DocComment(text) : new Comment(text));
		}
		if (!comments.isEmpty())
			element.setComments(comments);
		return element;
	}

	/** The comments between the node and the code before it, in source order. */
	private static List<JavaToken> comments(Node node) {
		LinkedList<JavaToken> comments = new LinkedList<JavaToken>();
		for (Optional<JavaToken> token = node.getTokenRange().get().getBegin().getPreviousToken(); token.isPresent() && token.get().getCategory().isWhitespaceOrComment(); token = token.get().getPreviousToken())
			if (token.get().getCategory().isComment())
				comments.addFirst(token.get());
		return comments;
	}

	public Identifier createIdentifier(String text) {
		return new Identifier(text);
	}

	public TypeReference createTypeReference(Identifier name) {
		return new TypeReference(name, name.getText());
	}

	public MethodReference createMethodReference(Identifier name) {
		return createMethodReference(name, new ASTArrayList<Expression>());
	}

	public MethodReference createMethodReference(Identifier name, ASTList<Expression> arguments) {
		return new MethodReference(name, arguments);
	}

	public UncollatedReferenceQualifier createUncollatedReferenceQualifier(Identifier name) {
		return new UncollatedReferenceQualifier(name);
	}

	public StatementBlock createStatementBlock(ASTList<Statement> body) {
		return new StatementBlock(body);
	}

	public If createIf(Expression condition, Then thenBranch) {
		return new If(condition, thenBranch);
	}

	public Then createThen(Statement body) {
		return new Then(body);
	}

	public Else createElse(Statement body) {
		return new Else(body);
	}

	public Throws createThrows() {
		return new Throws(new ASTArrayList<TypeReference>());
	}

	/** No parameter when parameters is null. */
	public MethodDeclaration createMethodDeclaration(ASTList<DeclarationSpecifier> specifiers, TypeReference returnType, Identifier name, ASTList<ParameterDeclaration> parameters, Throws exceptions) {
		return new MethodDeclaration(specifiers, returnType, name, parameters, exceptions);
	}

	/** initializer may be null. */
	public FieldDeclaration createFieldDeclaration(ASTList<DeclarationSpecifier> specifiers, TypeReference type, Identifier name, Expression initializer) {
		return new FieldDeclaration(specifiers, type, new VariableSpecification(name, initializer));
	}

	public DocComment createDocComment(String text) {
		return new DocComment(text);
	}

	public CopyAssignment createCopyAssignment(Expression lhs, Expression rhs) {
		return new CopyAssignment(lhs, rhs);
	}

	public Operator createLogicalAnd(Expression lhs, Expression rhs) {
		return new Operator("&&", lhs, rhs);
	}

	public Operator createLogicalNot(Expression operand) {
		return new Operator("!", operand);
	}

	public SourceText createNullLiteral() {
		return new SourceText("null");
	}

	public SourceText createBooleanLiteral(boolean value) {
		return new SourceText(String.valueOf(value));
	}

}
