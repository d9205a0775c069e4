/*
 * Static helpers used at run time while specifications are executed against a ConstraintSystem.
 * They test whether values are ground or null, build and throw exceptions by reflection, convert
 * between the My* value classes and Java wrappers, operate on strings, compare objects, read and
 * write fields by reflection, and run a list of SpecCase objects. Most helpers that create an
 * object add it to JMLTool.freshObjs. Several methods treat Null.NullObj and Java null as the same
 * value, and the reflection helpers convert one into the other.
 */
package org.pridabex.jmlexec.runtime;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.pridabex.jmlexec.jack.evaluator.ConstraintSystem;
import org.pridabex.jmlexec.testcase.TestE;

public class ObjUtil {

/**
 * Throws when given a VarObject and otherwise returns true, so it works as a test inside a
 * condition; it never returns false.
 */
public static boolean ground(Object x) {
	if(x instanceof VarObject)
	  throw new UnsupportedOperationException("Error: post-state object inserted into Value or Equals JMLCollection.");
	return true;
}

public static boolean nonNull(Object x) {
  return (x != null && x != Null.NullObj);
}


public static boolean isNull(Object x) {
  return (x==null || x==Null.NullObj);
}

public static boolean isFalse(Boolean v) {
  return !v.booleanValue();
}

/**
 * Returns true only if every argument has a value in constraintSys and every MyArray value passes
 * its own allGround check. The first argument without a value (NoValueException) gives false, and
 * an empty array gives true.
 */
public static boolean allGround(Object[] args, ConstraintSystem constraintSys){
  for(int i = 0; i < args.length; i++) {
    try {
  Object v = constraintSys.getVarValue(args[i]);
      if(v instanceof MyArray && !((MyArray)v).allGround(constraintSys))
        return false;
    }
    catch(NoValueException e) {
      return false;
    }
  }
  return true;
}

/**
 * Uses the first public constructor with exactly one parameter whose type accepts a String (String
 * itself or a supertype such as Object), calls it with mesg, and records the result. The loop
 * index also serves as the found flag: if nothing matched, i equals constrs.length and the error
 * is thrown.
 */
public static Throwable newException(Class eCls, String mesg)
  throws InstantiationException, IllegalAccessException, InvocationTargetException {
  Constructor[] constrs = eCls.getConstructors();
  Constructor ithConstr = null;
  int i =0;
  Object[] args = new Object[] {mesg};
  
  for(i = 0; i < constrs.length; i++) {
    ithConstr = constrs[i];
    Class[] ps = ithConstr.getParameterTypes();
    if(ps.length == 1 && (ps[0].isAssignableFrom(String.class)))
      break;
  }
  
  if(i < constrs.length) {
    Object ret = ithConstr.newInstance(args);
    JMLTool.freshObjs.add(ret);
    return (Throwable) ret;
  }
  else
    throw new UnsupportedOperationException("fatal error: constructor for "+eCls+" not found.");
}

/**
 * Runs the same search as newException, but looks for a public no-argument constructor.
 */
public static Throwable newExceptionNoMesg(Class eCls) 
  throws InstantiationException, IllegalAccessException, InvocationTargetException {
  Constructor[] constrs = eCls.getConstructors();
  Constructor ithConstr = null;
  int i =0;
  
  for(i = 0; i < constrs.length; i++) {
    ithConstr = constrs[i];
    if(ithConstr.getParameterTypes().length == 0) 
      break;
  }
  
  if(i < constrs.length) {
    Object ret = ithConstr.newInstance();
    JMLTool.freshObjs.add(ret);
    return (Throwable) ret;
  }
  else
    throw new UnsupportedOperationException("fatal error: constructor for "+eCls+" not found.");
}

/**
 * Throws whatever value e has in constraintSys, cast to Throwable. It returns false only when e
 * has no value yet and never returns true.
 */
public static boolean throwException(Object e, ConstraintSystem constraintSys) throws Throwable { 
  try {
  throw (Throwable) constraintSys.getVarValue(e);
  }
  catch(NoValueException exc) {
    return false;
  }
}

/**
 * Always ends by throwing a new instance of cls built with its no-argument constructor; the
 * boolean return type lets the call sit in a condition.
 */
public static boolean throwNewException(Class cls) throws Throwable {
	 Throwable e = newExceptionNoMesg(cls);
   JMLTool.freshObjs.add(e);
   throw e;
}

public static boolean exceptionMessage(Throwable e, String mesg) {
  return e.getMessage().equals(mesg);
}

public static boolean singleton(ConstraintSystem constraintSys) {

  return constraintSys.getUserDefinedConstraintMemory().size() == 1;
}

/**
 * Converts a MyNumber or MyBoolean to the Java wrapper named by wrapperClsStr, narrowing the
 * number with a cast. For example, a MyNumber with value 300 wrapped as java.lang.Byte becomes 44,
 * since 300 - 256 = 44. Null.NullObj is returned unchanged, and an unknown class name throws
 * RuntimeException.
 */
public static Object newWrapper(Object prim, String wrapperClsStr) {
  Object ret = null;
  if(prim == Null.NullObj)
    return Null.NullObj;
  if(wrapperClsStr.equals("java.lang.Byte"))
    ret = new Byte((byte) ((MyNumber)prim).value());
  else if(wrapperClsStr.equals("java.lang.Character"))
    ret = new Character((char) ((MyNumber)prim).value());
  else if(wrapperClsStr.equals("java.lang.Short"))
    ret = new Short((short) ((MyNumber)prim).value());
  else if(wrapperClsStr.equals("java.lang.Integer"))
    ret = new Integer((int) ((MyNumber)prim).value());
  else if(wrapperClsStr.equals("java.lang.Long"))
    ret = new Long((long) ((MyNumber)prim).value());
  else if(wrapperClsStr.equals("java.lang.Float"))
    ret = new Float((float) ((MyNumber)prim).value());
  else if(wrapperClsStr.equals("java.lang.Double"))
    ret = new Double(((MyNumber)prim).value());
  else if(wrapperClsStr.equals("java.lang.Boolean"))
    ret = new Boolean(((MyBoolean)prim).booleanValue());
  else
    throw new RuntimeException("Error: invalid wrapper type "+wrapperClsStr);
  
  JMLTool.freshObjs.add(ret);
  
  return ret;
}

/**
 * Reverses newWrapper by unboxing a Java wrapper into the matching My* class. wrapper is cast to
 * the class named by wrapperClsStr, so a wrapper of a different class raises ClassCastException.
 */
public static Object valueMethod(Object wrapper, String wrapperClsStr) {
  Object ret = null;
  if(wrapper == Null.NullObj)
    return Null.NullObj;
  if(wrapperClsStr.equals("java.lang.Byte"))
    ret = new MyByte(((Byte) wrapper).byteValue());
  else if(wrapperClsStr.equals("java.lang.Character"))
    ret = new MyChar(((Character) wrapper).charValue());
  else if(wrapperClsStr.equals("java.lang.Short"))
    ret = new MyShort(((Short) wrapper).shortValue());
  else if(wrapperClsStr.equals("java.lang.Integer"))
    ret = new MyInteger(((Integer) wrapper).intValue());
  else if(wrapperClsStr.equals("java.lang.Long"))
    ret = new MyLong(((Long) wrapper).longValue());
  else if(wrapperClsStr.equals("java.lang.Float"))
    ret = new MyFloat(((Float) wrapper).floatValue());
  else if(wrapperClsStr.equals("java.lang.Double"))
    ret = new MyDouble(((Double) wrapper).doubleValue());
  else if(wrapperClsStr.equals("java.lang.Boolean"))
    ret = new MyBoolean(((Boolean) wrapper).booleanValue());
  else
    throw new RuntimeException("Error: invalid wrapper type "+wrapperClsStr);
  
  if(ret != null) 
    JMLTool.freshObjs.add(ret);
  return ret;
}

/**
 * Joins the toString forms of both operands, so numbers and other values are concatenated by their
 * printed text.
 */
public static String strcat(Object lefto, Object righto) {
  String left = lefto.toString();
  String right = righto.toString();
  String ret = left+right;
  JMLTool.freshObjs.add(ret);
  return ret;
}

public static boolean strPrefix(String prefix, String st) {
  return st.startsWith(prefix);
}

/**
 * Expects st to start with prefix (see strPrefix) and drops the first prefix.length() characters;
 * e.g. prefix "ab" and st "abcd" give "cd".
 */
public static String strPrefixRest(String prefix, String st) {
  String ret = st.substring(prefix.length());
  JMLTool.freshObjs.add(ret);
  return ret;
}

public static boolean strSuffix(String suffix, String st) {
  return st.endsWith(suffix);
}

/**
 * Drops the last suffix.length() characters; e.g. suffix "lo" and st "hello" give "hel". A suffix
 * longer than st makes substring throw.
 */
public static String strSuffixRest(String suffix, String st) {
  String ret = st.substring(0, st.length()-suffix.length());
  JMLTool.freshObjs.add(ret);
  return ret;
}

public static boolean equals(Object o1, Object o2) {
  return o1.equals(o2);
}

/**
 * new String yields a distinct object with the same characters, so isEqualEqual treats it as
 * different from prev.
 */
public static String clone(String prev) {
  String ret = new String(prev);
  JMLTool.freshObjs.add(ret);
  return ret;
}

public static boolean notEquals(Object o1, Object o2) {
  return !o1.equals(o2);
}

/**
 * Models Java ==: two MyPrimitive values are compared with equals, as primitives are, and every
 * other pair, including a MyPrimitive against a non-primitive, is compared by reference.
 */
public static boolean isEqualEqual(Object o1, Object o2) {
  if(o1 instanceof MyPrimitive && o2 instanceof MyPrimitive)
    return o1.equals(o2);
  else
    return (o1==o2);
}

/**
 * When o1 is null or Null.NullObj, the result is whether o2 is one of those two; otherwise
 * o1.equals decides.
 */
public static boolean equalsOrNull(Object o1, Object o2) {
  if(o1==Null.NullObj || o1==null)
    return o2==null || o2==Null.NullObj;
  return o1.equals(o2);
}

public static MyBoolean equalequal(Object o1, Object o2) {
  return new MyBoolean(ObjUtil.isEqualEqual(o1, o2));
}


public static boolean notEqual(Object o1, Object o2) {
  if(o1 instanceof MyPrimitive && o2 instanceof MyPrimitive)
    return  !o1.equals(o2);
  else
    return (o1!=o2);
}

public static MyBoolean notEqualEqual(Object o1, Object o2) {
  if(o1 instanceof MyPrimitive && o2 instanceof MyPrimitive)
    return new MyBoolean(!o1.equals(o2));
  else
    return new MyBoolean(o1!=o2);
}


/**
 * Reads a public field by reflection. When obj is null, the class is loaded by the name objCls and
 * the field is read statically. A null field value comes back as Null.NullObj, and any lookup or
 * access failure prints a message and also returns Null.NullObj, so the two cases give the same
 * result.
 */
public static Object getField(Object obj, String objCls, String fieldName) {
  try {
    Class cls = null;
    if(obj != null)
      cls = obj.getClass();
    else {
      cls = Class.forName(objCls); 
    }
    
    Field nextField = cls.getField(fieldName);
    nextField.setAccessible(true);
    Object ret = nextField.get(obj);
    if(ret == null)
      return Null.NullObj;
    return ret;
  }
  catch(NoSuchFieldException e) {
    System.out.println("no such field "+e);
  }
  catch(IllegalAccessException e2) {
    System.out.println("can not access object object "+e2);
  }
  catch(ClassNotFoundException e3) {
    System.out.println("no such class");
  }
  return Null.NullObj;
}

/**
 * Writes a public field, finding it the same way getField does. Null.NullObj is turned into Java
 * null before storing, and failures are only printed.
 */
public static void setField(Object obj, String objCls, String fieldName, Object fieldObj) {
  try {
    Class cls = null;
    if(obj != null)
      cls = obj.getClass();
    else {
      cls = Class.forName(objCls); 
    }
    
    Field nextField = cls.getField(fieldName);
    
    if(fieldObj == Null.NullObj)
      fieldObj = null;
    
    nextField.set(obj, fieldObj);
  }
  catch(NoSuchFieldException e) {
    System.out.println("no such field "+e);
  }
  catch(IllegalAccessException e2) {
    System.out.println("no such object");
  }
  catch(ClassNotFoundException e3) {
    System.out.println("no such class");
  }
}

/**
 * Unwraps a Variable. With isOld true it returns the saved pre-state value, which the Variable
 * constructor makes non-null. Otherwise it returns the current object only if constraintSys still
 * treats it as a variable, and throws if not. A null var gives Null.NullObj, and any other object
 * is returned as is.
 */
public static Object getVar(Object var, Boolean isOld, ConstraintSystem constraintSys) {
   if(var==null) return Null.NullObj;
   if(var instanceof Variable){
     Variable v = (Variable)var;
     if(isOld.booleanValue()) 
       return v.oldVal;
     else {
       if(constraintSys.isVariable(v.var))
         return v.var;
       else {
       	 throw new UnsupportedOperationException("Error: post-state object inserted into Value or Equals JMLCollection.");
       }
     }
   }
   else
     return var;
}

/**
 * Returns true after the run so the call can appear in a boolean expression; any exception from
 * runMethod propagates.
 */
public static boolean run(GenMethod runMethod, ConstraintSystem constraintSys) throws Exception {
  runMethod.run(constraintSys);
  return true;
}

/**
 * True only when the precondition variable of every case already has a MyBoolean value; returns at
 * the first case that lacks one, and gives true for an empty list.
 */
public static boolean allPrecondEval(ConstraintSystem constraintSys, ArrayList specCases) {
  for(Iterator scIt= specCases.iterator(); scIt.hasNext();) {
    SpecCase sc = (SpecCase) scIt.next();
    if (!sc.preEval(constraintSys))
      return false;
  }
  return true;
}

/**
 * With more than one case, the preconditions are checked first: at least one must hold, no two
 * exceptional cases may both hold, and a normal case and an exceptional case may not both hold.
 * For example, a normal case true and an exceptional case false pass, while both true throw
 * InconsistentSpecificationException. A case with neither flag set only counts toward finding some
 * case. A single case skips these checks.
 */
public static boolean runCases(ConstraintSystem constraintSys, ArrayList specCases) throws Exception {
  
  if(specCases.size() > 1 ) {
    boolean foundPossSpec = false;
    boolean satisfiedNormalCase = false;
    boolean satisfiedExceptCase = false;
    for(Iterator scIt = specCases.iterator(); scIt.hasNext();) {
      SpecCase sc = (SpecCase) scIt.next();
      if (sc.preSat(constraintSys)) {
        foundPossSpec = true;
        if(sc.isNormal())
          satisfiedNormalCase = true;
        if(sc.isExceptional()) {
          if(satisfiedExceptCase) 
	          throw new InconsistentSpecificationException("Error: preconditions of two exceptional behavior specifications are both satisfied.");
          else satisfiedExceptCase = true;
        }
      }
    }
    if(!foundPossSpec)
      throw new PreconditionException("Error: precondition not satisfied!");
    if(satisfiedNormalCase && satisfiedExceptCase )
      throw new InconsistentSpecificationException("Error: preconditions of an exceptional behavior specification and a normal behavior specification are both satisfied.");
  }
  // Every assignment step runs before any postcondition step, and each SpecCase skips both steps
  // when its precondition is false. Postconditions therefore see the state after the assignments
  // of all enabled cases.
  for(Iterator scIt = specCases.iterator(); scIt.hasNext();) {
    SpecCase sc = (SpecCase) scIt.next();
    sc.runAssign(constraintSys);
  }
  
  for(Iterator scIt = specCases.iterator(); scIt.hasNext();) {
    SpecCase sc = (SpecCase) scIt.next();
    sc.runPost(constraintSys);
  }
  return true;
}

/**
 * Linear search for the first entry whose value equals value, in the HashMap's unspecified
 * iteration order; returns null when no entry matches.
 */
public static Object getKey(HashMap maps, Object value) {
  for(Iterator mbeIt = maps.entrySet().iterator(); mbeIt.hasNext();) {
    Map.Entry mbe = (Map.Entry) mbeIt.next();
    if(mbe.getValue().equals(value)) return mbe.getKey();
  }
  return null;
}

  public static Object nth(ArrayList ol, MyInteger indexo) {
    return ol.get(indexo.intValue());
  }
 
  /**
   * True when type1 is the same as or wider than type2 in the order byte, short, char, int, long
   * used here; e.g. ("int","char") is true and ("short","char") is false. An unknown type1 gives
   * false.
   */
  public static boolean isLargerEqIntegerType(String type1, String type2) {
    boolean retval = false;
    
    if ( type1.equals("byte") ) {
      retval = type2.equals("byte");         
    } else if (type1.equals("short") ) {
      retval = type2.equals("byte") || type2.equals("short");
    } else if ( type1.equals("char") ) {
      retval = type2.equals("byte") || type2.equals("short") || type2.equals("char");
    } else if ( type1.equals("int") ) {
      retval = type2.equals("byte") || type2.equals("short") || type2.equals("char") || type2.equals("int");
    } else if ( type1.equals("long") ) {
      retval = ObjUtil.isIntegerType(type2);
    }
    return retval;
  }

  /**
   * Builds on the integer order: float accepts float and every integer type, and double accepts
   * every floating and integer type. For example, ("float","long") is true and ("float","double")
   * is false.
   */
  public static boolean isLargerEqNumericType(String type1, String type2) {
    boolean retval = false;
    if (ObjUtil.isIntegerType(type1) ) {
      retval = (ObjUtil.isLargerEqIntegerType(type1, type2) );
    } else if ( type1.equals("float") ){
      retval = type2.equals("float") || ObjUtil.isIntegerType(type2);
    } else if ( type1.equals("double") ) {
      retval = ObjUtil.isFloatingType(type2) || ObjUtil.isIntegerType(type2);
    }
    return retval;
  }
  public static boolean isFloatingType(String s) {
    return s.equals("float") || 
      s.equals("double");
  }
  public static boolean isIntegerType(String s) {
    return s.equals("byte") ||
      s.equals("short") ||
      s.equals("char") ||
      s.equals("int") ||
      s.equals("long");
  }

 
  /**
   * Builds a TestE with its no-argument constructor and prints it.
   */
  public static void main(String args[]) throws Exception {
    Throwable e = ObjUtil.newExceptionNoMesg(TestE.class);
    System.out.println(e);
  }  


}
