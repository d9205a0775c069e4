/*
 * Instruments the methods named by the configuration's method to check, in the configured class,
 * for branch coverage. Each then and else branch of each if there is made to set its own boolean
 * goal field to true. The class gets one public static boolean field per goal, and a public static
 * void method that resets the goals not yet covered to false. The base class walks the compilation
 * unit, so its visitor has seen the package and imports, and has set packageName and
 * importsRoopsArray, before visitClassDeclaration runs.
 */
package ar.renrorel.dc.rfm.fajita.translation;

import ar.renrorel.dc.rfm.fajita.FajitaConfiguration;

import java.util.ArrayList;
import java.util.List;

import recoder.CrossReferenceServiceConfiguration;
import recoder.ProgramFactory;
import recoder.convenience.TreeWalker;
import recoder.java.CompilationUnit;
import recoder.java.Identifier;
import recoder.java.ProgramElement;
import recoder.java.Statement;
import recoder.java.StatementBlock;
import recoder.java.declaration.ClassDeclaration;
import recoder.java.declaration.DeclarationSpecifier;
import recoder.java.declaration.FieldDeclaration;
import recoder.java.declaration.MemberDeclaration;
import recoder.java.declaration.MethodDeclaration;
import recoder.java.declaration.ParameterDeclaration;
import recoder.java.declaration.modifier.Public;
import recoder.java.declaration.modifier.Static;
import recoder.java.expression.operator.CopyAssignment;
import recoder.java.reference.TypeReference;
import recoder.java.reference.UncollatedReferenceQualifier;
import recoder.java.statement.Else;
import recoder.java.statement.If;
import recoder.java.statement.Then;
import recoder.kit.ProblemReport;
import recoder.list.generic.ASTArrayList;
import recoder.list.generic.ASTList;

public class BranchTransformation extends FajitaSourceTransformation {

	public BranchTransformation( FajitaConfiguration fajitaConfiguration, CrossReferenceServiceConfiguration serviceConfiguration, CompilationUnit compilationUnit ) {

		super(fajitaConfiguration, serviceConfiguration, compilationUnit);

	}

	@Override
	public ProblemReport execute() {

		return execute( new FajitaBranchTransformVisitor( configuration, this ) );

	}

	/**
	 * In the method to check of the class being checked, makes every branch of every if set its own
	 * goal, and adds the goal fields and the initialization method to that class.
	 */
	private static class FajitaBranchTransformVisitor extends FajitaSourceTransformation.FajitaSourceTransformVisitor<BranchTransformation> {

		FajitaBranchTransformVisitor( FajitaConfiguration fajitaConfiguration , BranchTransformation sourceTransformation ) {

			super(fajitaConfiguration, sourceTransformation );

		}

		@Override
		public void visitClassDeclaration( ClassDeclaration classDeclaration ) {

			// packageName is empty or ends with a dot, so package a.b with nested class
			// Outer.Inner gives "a.b.Outer.Inner", compared exactly with the class to check.
			String name = packageName + FajitaJavaCodeTranslator.getFullName( classDeclaration );

			if ( name.equals( configuration.getClassToCheck() ) ) {

				ProgramFactory programFactory = transformation.getProgramFactory();

				// The ifs are collected before any is changed, outer ones before the ifs they hold,
				// so the added else branches and goal blocks are not walked.
				List<If> conditionals = new ArrayList<If>();

				for ( MemberDeclaration member : classDeclaration.getMembers() ) {

					// All overloads with that name are instrumented; methods without a body are
					// skipped.
					if ( member instanceof MethodDeclaration && ( (MethodDeclaration) member ).getName().equals( configuration.getMethodToCheck() ) && ( (MethodDeclaration) member ).getBody() != null ) {

						TreeWalker treeWalker = new TreeWalker( ( (MethodDeclaration) member ).getBody() );

						while ( treeWalker.next() ) {

							ProgramElement element = treeWalker.getProgramElement();

							if ( element instanceof If ) conditionals.add( (If) element );

						}

					}

				}

				// Goal ids are consecutive from 0: the then branch of the i-th if sets goal 2i, its
				// else branch goal 2i + 1.
				int goalId = 0;

				for ( If conditional : conditionals ) {

					Then thenBranch = conditional.getThen();
					// addGoal may return a new block wrapping a single-statement branch, so the
					// branch body must be replaced with its result.
					thenBranch.setBody( addGoal( programFactory , thenBranch.getBody() , goalId++ ) );

					// An if without else gets an empty block else, so the false outcome also has a
					// goal; the ifs were already collected, so this new block is never walked.
					if ( conditional.getElse() == null )
						conditional.setElse( programFactory.createElse( programFactory.createStatementBlock( new ASTArrayList<Statement>() ) ) );

					Else elseBranch = conditional.getElse();
					elseBranch.setBody( addGoal( programFactory , elseBranch.getBody() , goalId++ ) );

				}

				// The goal count must be stored before the loops below, which read it back. For
				// example, two ifs give goals 0 to 3 and a count of 4.
				configuration.setDiscoveredGoals( goalId );

				// These public static specifiers are shared by the goal fields, the RoopsArray
				// field and the reset method.
				ASTList<DeclarationSpecifier> initializationSpecifiers = new ASTArrayList<DeclarationSpecifier>();
				initializationSpecifiers.add( new Public() );
				initializationSpecifiers.add( new Static() );

				for ( int goal = 0 ; goal < configuration.getDiscoveredGoals() ; goal++ ) {

					// The field name must match the one createFajitaGoal builds, and both read
					// FAJITA_GOAL_TAG when called, so the tag must not change between them.
					Identifier fajitaGoalIdentifier = programFactory.createIdentifier( FajitaJavaCodeTranslator.FAJITA_GOAL_TAG + "_" + goal );
					TypeReference booleanReference = programFactory.createTypeReference( programFactory.createIdentifier( "boolean" ) );
					FieldDeclaration fieldDeclaration = programFactory.createFieldDeclaration( initializationSpecifiers, booleanReference, fajitaGoalIdentifier, null );

					classDeclaration.getMembers().add( fieldDeclaration );

				}

				ASTList<Statement> initializationBody = new ASTArrayList<Statement>();

				// The class goal resets that ClassTransformation handed over in the first dual
				// iteration; later iterations check the branches only.
				if ( configuration.getCoverageCriteria() == FajitaConfiguration.CoverageCriteria.DUAL_CLASS_BRANCH_COVERAGE && configuration.getDualClassBranchIteration() == 0 )
					initializationBody.addAll( configuration.getDualInitializationStatements() );

				for ( int i = 0 ; i < configuration.getDiscoveredGoals() ; i++ ) {

					// Goals already covered keep their value. For example, with 4 goals and
					// covered {1}, the method resets goals 0, 2 and 3.
					if ( ! configuration.getCoveredGoals().contains( i ) )
						initializationBody.add( FajitaJavaCodeTranslator.createFajitaGoal( programFactory , i , false ) );

				}

				// Only when roops.util.RoopsArray is imported by a single-type import does the
				// class get a static myRoopsArray field, which the reset method sets to null.
				if ( importsRoopsArray ) {

					Identifier roopsArrayVariableIdentifier = programFactory.createIdentifier( "myRoopsArray" );
					TypeReference roopsArrayReference = programFactory.createTypeReference( programFactory.createIdentifier( "RoopsArray" ) );

					classDeclaration.getMembers().add( programFactory.createFieldDeclaration( initializationSpecifiers, roopsArrayReference, roopsArrayVariableIdentifier, null ) );

					UncollatedReferenceQualifier roopsArray = programFactory.createUncollatedReferenceQualifier( roopsArrayVariableIdentifier );
					CopyAssignment copyAssignment = programFactory.createCopyAssignment( roopsArray, programFactory.createNullLiteral() );
					initializationBody.add( copyAssignment );

				}

				Identifier voidIdentifier = programFactory.createIdentifier( "void" );
				Identifier initializationIdentifier = programFactory.createIdentifier( "fajita_roopsGoal_initialization" );

				// The reset method is named fajita_roopsGoal_initialization, takes no parameters
				// and declares no exceptions.
				MethodDeclaration initializationDeclaration = programFactory.createMethodDeclaration( initializationSpecifiers, programFactory.createTypeReference( voidIdentifier ), initializationIdentifier, new ASTArrayList<ParameterDeclaration>(), programFactory.createThrows() );
				initializationDeclaration.setBody( programFactory.createStatementBlock( initializationBody ) );

				classDeclaration.getMembers().add( initializationDeclaration );

			}

		}

		/**
		 * The goal statement is put first in a block branch; any other branch becomes a block of the
		 * goal statement and the branch.
		 */
		private Statement addGoal( ProgramFactory programFactory , Statement branch , int goalId ) {

			CopyAssignment goal = FajitaJavaCodeTranslator.createFajitaGoal( programFactory , goalId , true );

			// The goal is inserted at index 0, so it is set before any statement of the branch
			// runs, even one that returns or throws.
			if ( branch instanceof StatementBlock ) {

				( (StatementBlock) branch ).getBody().add( 0 , goal );

				return branch;

			}

			ASTList<Statement> block = new ASTArrayList<Statement>();
			block.add( goal );
			block.add( branch );

			return programFactory.createStatementBlock( block );

		}

	}

}
