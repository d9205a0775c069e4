/*
 * Builds a model of one Java source file from a parser. The model holds an optional package, any
 * imports, and the first class or interface, skipping tokens such as modifiers that come before
 * it. Construction drives the parser through that declaration, and translate then emits the same
 * parts in order for a given unroll value. It also resolves a possibly qualified method name
 * against that class.
 */
package parser;

import java.util.ArrayList;
import java.util.List;

import parser.declarations.ClassDeclaration;
import parser.declarations.Declaration;
import parser.declarations.ImportDeclaration;
import parser.declarations.MethodDeclaration;
import parser.declarations.PackageDeclaration;

public class JavaCodeStructure {
	private PackageDeclaration packageDeclaration;
	private List<ImportDeclaration> importDeclarations = new ArrayList<ImportDeclaration>();
	private ClassDeclaration mainDeclaration;
	
	public JavaCodeStructure(JavaCodeParser javaParser) {
		// Uses an empty test method name.
		this(javaParser, "");
	}
	
	public JavaCodeStructure(JavaCodeParser javaParser, String testMethod) {
		String token = javaParser.nextToken();
		if(token.matches("package")){
			packageDeclaration = new PackageDeclaration(javaParser);
			token = javaParser.nextToken();
		}
		while(token.matches("import")){
			importDeclarations.add(new ImportDeclaration(javaParser));
			token = javaParser.nextToken();
		}
		boolean mainDeclarationFound = false;
		// Loops until a class or interface keyword is seen; if none exists, nextToken throws at
		// the end of the input.
		while(!mainDeclarationFound){
			if(token.matches("class|interface")){
				mainDeclarationFound = true;
				mainDeclaration = new ClassDeclaration(javaParser, testMethod);
				mainDeclaration.addBooleanQueries(javaParser, testMethod);
			}else{
				token = javaParser.nextToken();
			}
		}
	}
	
	
	public String translate(int unroll) {
		StringBuilder stringBuilder = new StringBuilder();
		if(packageDeclaration != null)stringBuilder.append(packageDeclaration.translate(unroll));
		if(importDeclarations != null){
			for(Declaration declaration : importDeclarations){
				stringBuilder.append(declaration.translate(unroll));
			}
		}
		stringBuilder.append(mainDeclaration.translate(unroll));
		return stringBuilder.toString();
	}

	
	public MethodDeclaration getMethodDeclaration(String methodName) {
		String qualifiedName = mainDeclaration.getName();
		if(packageDeclaration != null){
			qualifiedName = packageDeclaration.getPackageName() + "." + qualifiedName;
		}
		// Example: with package "p" and class "C", "p.C.run" becomes "run", while an unqualified
		// "run" passes through unchanged.
		if(methodName.startsWith(qualifiedName)){
			methodName = methodName.replace(qualifiedName + ".","");
		}
		return mainDeclaration.getMethodDeclaration(methodName);
	}
}
