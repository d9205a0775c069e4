/*
 * A list that keeps each element at most once. MyPrimitive arguments match by equals, and all
 * other objects match by reference identity. add skips an element that is already present but
 * still returns true, and remove deletes only the first match.
 */
package org.pridabex.jmlexec.runtime;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class ObjectArrayList extends ArrayList {
  
  public ObjectArrayList(){
    super();
  }  

  public ObjectArrayList(Collection c) {
    super(c);
  }
  
  public boolean contains(Object o){
    for (int index = 0; index < size(); index++) {
      if (o instanceof MyPrimitive) {
        if (o.equals(this.get(index)))
          return true;
      }
      if (this.get(index) == o)
        return true;
    }
    return false;
  }
  
  public boolean add(Object o) {    
    if (!contains(o))
      super.add(o);
    return true;
  }
  
  public boolean remove(Object o) {
    for (Iterator i = this.iterator(); i.hasNext();) {
      Object obj = i.next();
      if (o instanceof MyPrimitive) {
        if (o.equals(obj)) {
          i.remove();
          return true;
        }
      }
      if (obj == o) {
        i.remove();
	return true;
      }
      
    }
    return false;
  }
}
