/*
 * Reads a whole Java source file into memory and walks it with a single cursor, handing out tokens
 * while echoing the consumed text into a buffer. Callers move the cursor with nextToken,
 * continueTo and goBackYourSelf, then call flush to take the source text gathered for a construct.
 * Comments are copied into the buffer, annotations are removed from it, and an opening brace token
 * is never buffered. The parser also hands out sequential condition numbers. The constructor sets
 * the static CONDITION prefix, so the last parser built decides the prefix every translation uses.
 */
package parser;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashSet;
import java.util.Set;

import parser.constructions.Construct;

public class JavaCodeParser {
	public static String CONDITION;
	private static final Set<Character> whiteCharacters = new HashSet<Character>();
	/**
	 * Tokens end at any of these; '/' is included so a comment start also ends a word.
	 */
	private static final Set<Character> delimiterCharacters;
	static{
		whiteCharacters.add(' ');
		whiteCharacters.add('\t');
		whiteCharacters.add('\n');
		whiteCharacters.add('\r');
		delimiterCharacters = new HashSet<Character>();
		delimiterCharacters.addAll(whiteCharacters);
		delimiterCharacters.add('(');
		delimiterCharacters.add(')');
		delimiterCharacters.add('{');
		delimiterCharacters.add('}');
		delimiterCharacters.add(':');
		delimiterCharacters.add(';');
		delimiterCharacters.add('/');
	}
	
	private String contents;
	/**
	 * Position of the next unread character in contents.
	 */
	private int index;
	private StringBuilder buffer;
	private int conditionsParsed;
	
	public JavaCodeParser(File javaFile, String condition){
		try {
			// Sized to the file length in bytes; the bytes are decoded with the platform default
			// charset.
			byte charBuffer[] = new byte[(int)javaFile.length()];
			BufferedInputStream inputStream = new BufferedInputStream(new FileInputStream(javaFile));
			inputStream.read(charBuffer);
			inputStream.close();
			contents = new String(charBuffer);
			buffer = new StringBuilder();
			// The underscore separates the prefix from a condition number, e.g. condition "c" and
			// number 3 give the name c_3.
			CONDITION = condition + "_";
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	
	/* It is both called as generator of tokens and to know the next token
	 *  if called again after getting a control it may fail */
	public String nextToken() {
		char currentChar;
		StringBuilder token = new StringBuilder();
		while(true){
			// Whitespace is buffered but never becomes part of a token; running past the end of
			// contents throws StringIndexOutOfBoundsException.
			if(whiteCharacters.contains(currentChar = contents.charAt(index++))){
				buffer.append(currentChar);
			}else if(currentChar == '/' && avoidComment()){
				/*empty body*/
			}else if(currentChar == '@' && avoidAnnotation()){
				/*empty body*/
			}else{
				if(!delimiterCharacters.contains(currentChar)){
					while(!delimiterCharacters.contains(currentChar)){
						buffer.append(currentChar);
						token.append(currentChar);
						if(!delimiterCharacters.contains(currentChar)){
							currentChar = contents.charAt(index++);
						}
					}
					// Steps back so the delimiter that ended the word is read by the next call,
					// e.g. "foo(" returns "foo" and leaves the cursor on '('.
					index--;
				}else{
					token.append(currentChar);
					// An opening brace is returned but not buffered, which goBackYourSelf relies
					// on when it deletes nothing for "{".
					if(currentChar != '{'){
						buffer.append(currentChar);
					}
				}
				return token.toString();
			}
		}
	}
	
	/* continues on the text until a concrete point without dealing with 
	 * some parts of the code which shall be avoided representing them */
	public void continueTo(char target) {
		char currentChar = contents.charAt(index++);
		// Nested parentheses and braces recurse, so for target ')' the text "a(b)c)" stops at the
		// second closing parenthesis, not the first.
		while(currentChar != target){
			buffer.append(currentChar);
			switch(currentChar){
			case '(' : continueTo(')'); break;
			case '{' : continueTo('}'); break;
			// The '@' was just appended, so it is removed before the annotation is skipped.
			case '@' : buffer.setLength(buffer.length() - 1); avoidAnnotation(); break;
			case '"' : 
			case '\'':
				char oldChar = currentChar;
				char newChar = contents.charAt(index++);
				// Stops only at a matching quote that is not preceded by an escaping backslash.
				while(oldChar == '\\' || newChar != currentChar){
					buffer.append(newChar);
					// an escaped backslash does not escape the next character
					oldChar = (oldChar == '\\') ? '\0' : newChar;
					newChar = contents.charAt(index++);
				}
				buffer.append(newChar);
			break;
			case '/' : 
				int slashIndex = buffer.length();
				if(avoidComment()){
					// avoidComment copies the comment starting from its first slash, so one slash
					// is deleted to keep the comment from being doubled.
					buffer.delete(slashIndex, slashIndex+1);
				}
			break;
			}
			currentChar = contents.charAt(index++);
		}
		// The target character itself is also buffered.
		buffer.append(currentChar);
	}
	
	// Allows to go back a token in case of error
	public void goBackYourSelf(String token) {
		int deleteLength = token.length();
		int bufferLength = buffer.length();
		// Undoes one nextToken by removing the token's text from the buffer and moving the cursor
		// back by its length; whitespace read before the token stays buffered.
		buffer.delete(bufferLength - (token.equals("{") ? 0 : deleteLength), bufferLength); // nextToken keeps no {
		index-=deleteLength;
	}
	
	/* It eliminates all the information generated from the buffer 
	 * for further use */
	public String flush() {
		String result = buffer.toString();
		buffer.delete(0, buffer.length());
		return result;
	}

	public int getNumberOfConditions() {
		return conditionsParsed;
	}
	
	public int addCondition(Construct construct) {
		// Returns the count before incrementing it, so conditions are numbered 0, 1, 2 in parse
		// order.
		return conditionsParsed++;
	}

	private boolean avoidComment() {
		boolean commentFound = true;
		char currentChar = contents.charAt(index++);
		if(currentChar == '/'){
			// A line comment is copied into the buffer from the first slash through the newline,
			// and the cursor moves past it.
			int dest = contents.indexOf("\n", index) + 1;
			buffer.append(contents.substring(index-2, dest));
			index = dest;
		}else if(currentChar == '*'){
			int dest = contents.indexOf("*/", index) + 2;
			buffer.append(contents.substring(index-2, dest));
			index = dest;
		}else{
			// Not a comment: the character is put back, so the caller treats the lone '/' as a
			// delimiter token.
			index--;
			commentFound = false;
		}
		return commentFound;
	}
	
	private boolean avoidAnnotation() {
		int start = buffer.length();
		String token = nextToken();
		// The annotation name is read and then removed from the buffer; whitespace before it
		// stays.
		buffer.delete(buffer.length() - token.length(), buffer.length());
		token = nextToken();
		// An argument list is skipped through its closing parenthesis and everything buffered
		// since start is removed; otherwise the lookahead token is pushed back.
		if(token.equals("(")){
			continueTo(')');
			buffer.delete(start, buffer.length());
		}else{
			goBackYourSelf(token);
		}
		// Always true, so nextToken always treats '@' as a skipped annotation and reads on.
		return true;
	}
	
	
	
	
}
