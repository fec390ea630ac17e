/*
 * Models the topic chooser toolbar as three singleton states: Idle, Search and SearchFilled. Each
 * state has a private constructor and exposes its only object through INSTANCE. Each one equals
 * any object of its own class, returns a constant hash and prints its simple name, so callers can
 * compare states with equals, with ==, or by type.
 */
package ru.galnelio.feature_editor_ui.mvvm.topicChooser.model;

public interface TopicChooserToolbarState {

  public final class Idle implements TopicChooserToolbarState {

    public static final Idle INSTANCE = new Idle();

    private Idle() {}

    @Override
    public final boolean equals(Object obj) {
      if (this == obj)
        return true;
      // Any object of class Idle counts as equal, and the private constructor means INSTANCE is
      // the only such object.
      if (!(obj instanceof Idle))
        return false;

      return true;
    }

    @Override
    public final int hashCode() {
      // A constant hash stays consistent with equals, because all Idle objects are equal.
      return 1285845277;
    }

    @Override
    public final String toString() {
      return "Idle";
    }

  }

  public final class Search implements TopicChooserToolbarState {

    public static final Search INSTANCE = new Search();

    private Search() {}

    @Override
    public final boolean equals(Object obj) {
      if (this == obj)
        return true;
      // Same rule as Idle: the class check alone decides equality.
      if (!(obj instanceof Search))
        return false;

      return true;
    }

    @Override
    public final int hashCode() {
      return -966367055;
    }

    @Override
    public final String toString() {
      return "Search";
    }

  }

  public final class SearchFilled implements TopicChooserToolbarState {

    public static final SearchFilled INSTANCE = new SearchFilled();

    /**
     * Because the constructor is private, INSTANCE is the only SearchFilled object, which keeps
     * the constant hash below consistent with equals.
     */
    private SearchFilled() {}

    @Override
    public final boolean equals(Object obj) {
      if (this == obj)
        return true;
      if (!(obj instanceof SearchFilled))
        return false;

      return true;
    }

    @Override
    public final int hashCode() {
      return 2056583539;
    }

    @Override
    public final String toString() {
      return "SearchFilled";
    }

  }

}
