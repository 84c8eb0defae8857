/*
 * On every get, builds a new unmodifiable set from the values of single-element providers plus the
 * contents of collection providers. Nothing is cached between calls.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Builds an unmodifiable set from single-element and collection providers
 * each time the set is requested.
 */
public final class SetProviderFactory implements Provider3 {
  /**
   * Provider built around Collections.emptySet() for bindings with no contributions.
   */
  public static final Provider3 EMPTY_SET_PROVIDER = InstanceFactory.create(Collections.emptySet());
  public final List singleProviders;
  public final List collectionProviders;

  public SetProviderFactory(List singleProviders, List collectionProviders, ConstantsHolder dh) {
    this.singleProviders = singleProviders;
    this.collectionProviders = collectionProviders;
  }

  public static ComponentListBuilder newBuilder(int requiredCount, int optionalCount) {
    return new ComponentListBuilder(requiredCount, optionalCount, null);
  }

  @Override
  public final Set get() {
    // Sizing comes first. Each collection provider is called once and its result is kept, so the
    // later loop reuses it. Example: two single providers and one collection of three give a
    // capacity of 5.
    int size = singleProviders.size();
    List collections = new ArrayList(collectionProviders.size());
    int collectionsSize = collectionProviders.size();
    for (int collectionIndex = 0; collectionIndex < collectionsSize; collectionIndex++) {
      Collection collection =
          (Collection) ((Provider2) collectionProviders.get(collectionIndex)).get();
      size += collection.size();
      collections.add(collection);
    }
    Set target = CollectionFactory2.newHashSet(size);
    int singleSize = singleProviders.size();
    for (int i = 0; i < singleSize; i++) {
      Object val = ((Provider2) singleProviders.get(i)).get();
      // Null elements throw NullPointerException. Duplicates collapse, so the set can hold fewer
      // elements than the computed size.
      Objects.requireNonNull(val);
      target.add(val);
    }
    int collectionsToAddSize = collections.size();
    for (int i = 0; i < collectionsToAddSize; i++) {
      for (Object val : (Collection) collections.get(i)) {
        Objects.requireNonNull(val);
        target.add(val);
      }
    }
    return Collections.unmodifiableSet(target);
  }
}
