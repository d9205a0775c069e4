/*
 * Builds class-coverage goals for the configured class. A discovery visitor first walks the
 * compilation unit and collects every zero-parameter boolean method that is not a repOK and has no
 * @requires comment. A transform visitor then adds to the matching class a public method, named
 * after the prefixed method to check, whose body tests each true/false combination of those
 * methods and sets one static boolean goal field per combination. execute must prefix the method
 * to check before discovery, because the discovery visitor compares each method against the
 * prefixed name to record its parameters. The goal count and each goal's condition text are
 * written back to the shared configuration.
 */
package ar.renrorel.dc.rfm.fajita.translation;

import ar.renrorel.dc.rfm.fajita.FajitaConfiguration;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import recoder.CrossReferenceServiceConfiguration;
import recoder.ProgramFactory;
import recoder.convenience.TreeWalker;
import recoder.java.Comment;
import recoder.java.CompilationUnit;
import recoder.java.DocComment;
import recoder.java.Expression;
import recoder.java.Identifier;
import recoder.java.SourceVisitor;
import recoder.java.Statement;
import recoder.java.StatementBlock;
import recoder.java.declaration.ClassDeclaration;
import recoder.java.declaration.DeclarationSpecifier;
import recoder.java.declaration.FieldDeclaration;
import recoder.java.declaration.MethodDeclaration;
import recoder.java.declaration.ParameterDeclaration;
import recoder.java.declaration.Throws;
import recoder.java.declaration.modifier.Public;
import recoder.java.declaration.modifier.Static;
import recoder.java.expression.operator.CopyAssignment;
import recoder.java.reference.MethodReference;
import recoder.java.reference.TypeReference;
import recoder.java.reference.UncollatedReferenceQualifier;
import recoder.java.statement.If;
import recoder.java.statement.Then;
import recoder.kit.ProblemReport;
import recoder.list.generic.ASTArrayList;
import recoder.list.generic.ASTList;

public class ClassTransformation extends FajitaSourceTransformation {

	/**
	 * Resets first so the prefix is applied only once: "push" becomes
	 * "fajita_class_coverage_method_push", and a second call on that result yields the same string
	 * rather than a double prefix.
	 */
	public static void setClassCoverageMethod( FajitaConfiguration fajitaConfiguration ) {
		
		resetClassCoverageMethod( fajitaConfiguration );
		
		fajitaConfiguration.setMethodToCheck( "fajita_class_coverage_method_" + fajitaConfiguration.getMethodToCheck() );

	}

	/**
	 * String.replace removes every occurrence of the prefix, so a prefixed name returns to the
	 * plain name and an unprefixed name is left as it is.
	 */
	public static void resetClassCoverageMethod( FajitaConfiguration fajitaConfiguration ) {
		
		fajitaConfiguration.setMethodToCheck( fajitaConfiguration.getMethodToCheck().replace( "fajita_class_coverage_method_" , "" ) );
		
	}

	public ClassTransformation( FajitaConfiguration fajitaConfiguration, CrossReferenceServiceConfiguration serviceConfiguration, CompilationUnit compilationUnit ) {

		super(fajitaConfiguration, serviceConfiguration, compilationUnit);

	}

	@Override
	public ProblemReport execute() {
		
		// the method to check gets a privileged class coverage name
		
		ClassTransformation.setClassCoverageMethod( configuration );

		// goals are restricted to those related to boolean methods without parameters
		// and preconditions (repOK methods are excluded)
				
		Map<String, List<TypeReference>> booleanMethods = new HashMap<String, List<TypeReference>>();

		// Discovery fills this map and the transform visitor reads it; only its key set is used
		// later, one key per qualifying method name.
		FajitaBooleanMethodDiscoveryVisitor discoveryVisitor = new FajitaBooleanMethodDiscoveryVisitor(configuration, booleanMethods);

		// TreeWalker steps through every program element of the unit, so visitMethodDeclaration
		// runs for each method, including those of nested classes.
		TreeWalker treeWalker = new TreeWalker( compilationUnit );
		
		while ( treeWalker.next() )
			treeWalker.getProgramElement().accept( discoveryVisitor );

		// The transform step must run after discovery has filled the map and recorded the method's
		// parameters, because visitClassDeclaration builds the goals and the call arguments from
		// them.
		return execute( new FajitaClassTransformVisitor( configuration, this, booleanMethods ) );

	}
	
	/**
	 * Collects candidate goal predicates and, as a side effect, stores in the configuration the
	 * parameters of the method whose prefixed name equals the method to check.
	 */
	private static class FajitaBooleanMethodDiscoveryVisitor extends SourceVisitor {
		
		private final FajitaConfiguration fajitaConfiguration;
		
		private final Map<String, List<TypeReference>> booleanMethods;
		
		private FajitaBooleanMethodDiscoveryVisitor( FajitaConfiguration fajitaConfiguration , Map<String, List<TypeReference>> booleanMethods ) {
			
			this.fajitaConfiguration = fajitaConfiguration;
			this.booleanMethods = booleanMethods;
			
		}
		
		@Override
		public void visitMethodDeclaration( MethodDeclaration methodDeclaration ) {
			
			super.visitMethodDeclaration(methodDeclaration);

			TypeReference returnType = methodDeclaration.getTypeReference();
			
			// matches requires the whole type name to be boolean or Boolean, so a type such as
			// BooleanHolder is not taken.
			if ( returnType != null && returnType.getName().matches( "boolean|Boolean" ) ) {
				
				if ( ! methodDeclaration.getName().startsWith( "repOK" ) ) {
					
					boolean hasPrecondition = false;
					
					ASTList<Comment> comments = methodDeclaration.getComments();
					
					if ( comments != null ) {
						
						for ( Comment comment : comments ) {

							// (?s) lets . span line breaks, so any comment holding an @ followed
							// by optional whitespace and then requires, on any line, counts as a
							// precondition.
							if ( comment.toSource().matches( "(?s).*@[ \t\n\r]*requires.*" ) ) {
								
								hasPrecondition = true;
								
								break;
								
							}
								
						}

					}
					
					if ( methodDeclaration.getParameterDeclarationCount() == 0 && ! hasPrecondition ) {
					
						List<TypeReference> parameters = new ArrayList<TypeReference>();
						
						// Keying by name means same-named zero-parameter methods in different
						// classes of the unit produce a single predicate; the list value stays
						// empty.
						booleanMethods.put( methodDeclaration.getName() , parameters );
						
					}
					
				}
				
			}

			// in case the class coverage is for a particular method instead for the whole class...
							
			if ( ( "fajita_class_coverage_method_" + methodDeclaration.getName() ).equals( fajitaConfiguration.getMethodToCheck() ) )
				fajitaConfiguration.setMethodToCheckParameters( methodDeclaration.getParameters() );
						
		}
		
	}
	
	/**
	 * Changes only the class whose package-qualified name equals the class to check, adding the
	 * goal-testing method and the goal fields, and outside dual mode also the initialization
	 * method.
	 */
	private static class FajitaClassTransformVisitor extends FajitaSourceTransformation.FajitaSourceTransformVisitor<ClassTransformation> {

		private final Map<String, List<TypeReference>> booleanMethods;
		
		FajitaClassTransformVisitor( FajitaConfiguration fajitaConfiguration , ClassTransformation sourceTransformation , Map<String, List<TypeReference>> booleanMethods ) {
			
			super(fajitaConfiguration, sourceTransformation );
			
			this.booleanMethods = booleanMethods;

		}
		
		@Override
		public void visitClassDeclaration( ClassDeclaration classDeclaration ) {
							
			// packageName and the declaration's full name together form the string compared
			// against the configured class name.
			String name = packageName + FajitaJavaCodeTranslator.getFullName( classDeclaration );

			if ( name.equals( configuration.getClassToCheck() ) ) {

				ProgramFactory programFactory = transformation.getProgramFactory();
				
				// These public static specifiers are reused for every goal field, the RoopsArray
				// field and the initialization method.
				ASTList<DeclarationSpecifier> initializationSpecifiers = new ASTArrayList<DeclarationSpecifier>();
				initializationSpecifiers.add( new Public() );
				initializationSpecifiers.add( new Static() );

				Identifier voidIdentifier = programFactory.createIdentifier( "void" );
				TypeReference voidReference = programFactory.createTypeReference( voidIdentifier );
				Identifier initializationIdentifier = programFactory.createIdentifier( "fajita_roopsGoal_initialization" );
				
				ASTList<Statement> methodBody = new ASTArrayList<Statement>();
				MethodReference initializationReference = programFactory.createMethodReference( initializationIdentifier );
				// Before any condition is tested, the body calls the initialization method, which
				// assigns createFajitaGoal(i, false) to each uncovered goal.
				methodBody.add( 0 , initializationReference );
								
				int goalId = 0;

				// With n methods this yields 2^n conjunctions; with none it yields one empty
				// partition, which the loop skips, leaving zero goals.
				List<List<Expression>> partitions = getAllPartitions( programFactory, booleanMethods.keySet() );
				
				ArrayList<String> partitionPerGoal = new ArrayList<String>();

				for ( List<Expression> partition : partitions ) {
					
					// foldAnd needs at least one operand, so empty partitions are skipped here.
					if ( ! partition.isEmpty() ) {

						// goalId counts only emitted goals, so goal k pairs with the k-th entry of
						// partitionPerGoal.
						CopyAssignment thenBranchStatement = FajitaJavaCodeTranslator.createFajitaGoal( programFactory , goalId++ , true );

						ASTList<Statement> thenBlock = new ASTArrayList<Statement>();
						thenBlock.add( thenBranchStatement );

						StatementBlock thenBranchBody = programFactory.createStatementBlock( thenBlock );
						Then thenBranch = programFactory.createThen( thenBranchBody );

						Expression partitionExpression = foldAnd( programFactory , partition );
						
						partitionPerGoal.add( partitionExpression.toSource() );
						
						If conditional = programFactory.createIf( partitionExpression, thenBranch );
						methodBody.add( conditional );

					}
					
				}
				
				configuration.setPartitionPerGoal( partitionPerGoal );

				// In dual mode the prefix is removed just long enough to name the original method.
				// A call to that method is appended after the goal tests, and the prefix is then
				// put back so the generated method keeps its class coverage name.
				if ( configuration.getCoverageCriteria() == FajitaConfiguration.CoverageCriteria.DUAL_CLASS_BRANCH_COVERAGE ) {
					
					ClassTransformation.resetClassCoverageMethod( configuration );
					
					Identifier methodToCheckIdentifier = programFactory.createIdentifier( configuration.getMethodToCheck() );
					
					ASTList<Expression> args = new ASTArrayList<Expression>();
					
					if ( configuration.getMethodToCheckParameters() != null ) {
						
						// Each parameter name becomes an argument, so the call forwards the
						// generated method's own parameters, which are given the same declarations
						// below.
						for ( ParameterDeclaration parameterDeclaration : configuration.getMethodToCheckParameters() )
							args.add( programFactory.createUncollatedReferenceQualifier( parameterDeclaration.getVariableSpecification().getIdentifier() ) );
						
					}
					
					MethodReference methodToCheck = programFactory.createMethodReference( methodToCheckIdentifier , args );
					methodBody.add( methodToCheck );
					
					ClassTransformation.setClassCoverageMethod( configuration );
					
				}

				StatementBlock methodStatementBlock = programFactory.createStatementBlock( methodBody );

				// Recorded before the field and initialization loops, which take this count as
				// their bound.
				configuration.setDiscoveredGoals( goalId );
				
				Identifier distinguishedMethodIdentifier = programFactory.createIdentifier( configuration.getMethodToCheck() );
				ASTList<ParameterDeclaration> distinguishedMethodParameters = new ASTArrayList<ParameterDeclaration>();
				
				if ( configuration.getCoverageCriteria() == FajitaConfiguration.CoverageCriteria.DUAL_CLASS_BRANCH_COVERAGE ) {
					
					// Outside dual mode the generated method keeps the empty parameter list.
					distinguishedMethodParameters = configuration.getMethodToCheckParameters();
					
				}
				
				Throws distinguishedMethodThrows = programFactory.createThrows();
				
				ASTList<DeclarationSpecifier> methodSpecifiers = new ASTArrayList<DeclarationSpecifier>();
				methodSpecifiers.add( new Public() );
				
				MethodDeclaration distinguishedMethod = programFactory.createMethodDeclaration( methodSpecifiers , voidReference, distinguishedMethodIdentifier, distinguishedMethodParameters, distinguishedMethodThrows );
				distinguishedMethod.setBody( methodStatementBlock );
								
				DocComment docComment = programFactory.createDocComment( "/** @Modifies_Everything\n\t * @Ensures false;\n\t */" );
				
				ASTList<Comment> comments = new ASTArrayList<Comment>();
				comments.add( docComment );
				distinguishedMethod.setComments( comments );

				classDeclaration.getMembers().add( distinguishedMethod );

				// One public static boolean field is added per goal, named from the current
				// FAJITA_GOAL_TAG plus "_" and the goal number. The tag is read at this point, so
				// a caller that swaps the static tag changes these names.
				for ( int goal = 0 ; goal < configuration.getDiscoveredGoals() ; goal++ ) {

					Identifier fajitaGoalIdentifier = programFactory.createIdentifier( FajitaJavaCodeTranslator.FAJITA_GOAL_TAG + "_" + goal );
					Identifier booleanIdentifier = programFactory.createIdentifier( "boolean" );
					TypeReference booleanReference = programFactory.createTypeReference( booleanIdentifier );
					FieldDeclaration fieldDeclaration = programFactory.createFieldDeclaration( initializationSpecifiers, booleanReference, fajitaGoalIdentifier, null );

					classDeclaration.getMembers().add( fieldDeclaration );
					
				}
				
				ASTList<Statement> initializationBody = new ASTArrayList<Statement>();
				
				for ( int i = 0 ; i < configuration.getDiscoveredGoals() ; i++ ) {
					
					// Goals already listed as covered are not reset: with goals 0 to 3 and goal 1
					// covered, the body assigns goals 0, 2 and 3.
					if ( ! configuration.getCoveredGoals().contains( i ) ) {
						
						CopyAssignment goalInitializationStatement = FajitaJavaCodeTranslator.createFajitaGoal( programFactory , i , false );
						initializationBody.add( goalInitializationStatement );
						
					}
					
				}
						
				// In dual mode the reset statements go to the configuration, and the method
				// returns before a RoopsArray field or an initialization method is added to the
				// class.
				if ( configuration.getCoverageCriteria() == FajitaConfiguration.CoverageCriteria.DUAL_CLASS_BRANCH_COVERAGE ) {
					
					configuration.setDualInitializationStatements( initializationBody );
				
					return;
					
				}
				
				// importsRoopsArray comes from the base class; when set, a static myRoopsArray
				// field is added and assigned null in the initialization body.
				if ( importsRoopsArray ) {
					
					Identifier roopsArrayVariableIdentifier = programFactory.createIdentifier( "myRoopsArray" );
					Identifier roopsArrayIdentifier = programFactory.createIdentifier( "RoopsArray" );
					TypeReference roopsArrayReference = programFactory.createTypeReference( roopsArrayIdentifier );
					FieldDeclaration fieldDeclaration = programFactory.createFieldDeclaration( initializationSpecifiers, roopsArrayReference, roopsArrayVariableIdentifier, null );

					classDeclaration.getMembers().add( fieldDeclaration );
					
					UncollatedReferenceQualifier roopsArray = programFactory.createUncollatedReferenceQualifier( roopsArrayVariableIdentifier );
					CopyAssignment copyAssignment = programFactory.createCopyAssignment( roopsArray, programFactory.createNullLiteral() );
					initializationBody.add( copyAssignment );

				}

				StatementBlock initializationStatementBlock = programFactory.createStatementBlock( initializationBody );

				ASTList<ParameterDeclaration> initializationParameters = new ASTArrayList<ParameterDeclaration>();
				
				Throws initializationThrows = programFactory.createThrows();
				
				// Declared public static void with no parameters, which matches the call placed at
				// the start of the goal-testing method.
				MethodDeclaration initializationDeclaration = programFactory.createMethodDeclaration( initializationSpecifiers, voidReference, initializationIdentifier, initializationParameters, initializationThrows );
				initializationDeclaration.setBody( initializationStatementBlock );

				classDeclaration.getMembers().add( initializationDeclaration );
				
			}
			
		}

		/**
		 * Left fold with logical and: [a, !b, c] becomes (a && !b) && c. The list must not be
		 * empty, because the first it.next() would throw NoSuchElementException.
		 */
		private Expression foldAnd( ProgramFactory programFactory , List<Expression> booleanMethods ) {
			
			Iterator<Expression> it = booleanMethods.iterator();
			
			Expression expression = it.next();

			while ( it.hasNext() ) expression = programFactory.createLogicalAnd( expression , it.next() );
			
			return expression;
			
		}

		/**
		 * Enumerates every true/false assignment by counting index from 0 up to bound = 2^n - 1.
		 * Bit i of index decides whether the i-th method from the set's iterator appears plain or
		 * negated. For methods a and b in that order: 0 gives !a, !b; 1 gives a, !b; 2 gives !a,
		 * b; 3 gives a, b. BigInteger keeps the counter from overflowing, though the result list
		 * still grows as 2^n.
		 */
		private List<List<Expression>> getAllPartitions( ProgramFactory programFactory , Set<String> booleanMethods ) {
						
			List<List<Expression>> partitions = new ArrayList<List<Expression>>();
			
			BigInteger index = new BigInteger( "0" );
			BigInteger one = new BigInteger( "1" );

			BigInteger bound = new BigInteger( "0" );
			
			// Setting bits 0 to n-1 makes bound all ones, so the loop runs 2^n times; with n = 0,
			// bound stays 0 and one empty partition is produced.
			for ( int i = 0 ; i < booleanMethods.size() ; i++ )
				bound = bound.setBit( i );
										
			while ( index.compareTo( bound ) <= 0 ) {

				List<Expression> partition = new ArrayList<Expression>();
				
				Iterator<String> it = booleanMethods.iterator();
				
				int i = 0;

				while ( it.hasNext() ) {

					partition.add( getExpression( programFactory , it.next() , index.testBit( i++ ) ) );

				}
				
				partitions.add( partition );
				
				index = index.add( one );
				
			}
			
			return partitions;
			
		}

		/**
		 * Builds a call to the named method with no arguments, wrapped in a logical not when
		 * result is false.
		 */
		private Expression getExpression( ProgramFactory programFactory , String booleanMethod , boolean result ) {
			
			Identifier booleanMethodIdentifier = programFactory.createIdentifier( booleanMethod );
			Expression booleanMethodReference = programFactory.createMethodReference( booleanMethodIdentifier );

			if ( ! result ) booleanMethodReference = programFactory.createLogicalNot( booleanMethodReference );
			
			return booleanMethodReference;
			
		}

	}

}
