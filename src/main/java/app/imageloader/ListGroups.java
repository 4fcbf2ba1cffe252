/*
 * Holds five lists in final fields, stored as passed with no copying or null checks, so the lists
 * stay mutable by whoever else holds them.
 */
package app.imageloader;

import java.util.List;

public final class ListGroups {
   public final List first;
   public final List second;
   public final List third;
   public final List fourth;
   public final List fifth;

   public ListGroups(List first, List second, List third, List fourth, List fifth) {
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
   }
}
