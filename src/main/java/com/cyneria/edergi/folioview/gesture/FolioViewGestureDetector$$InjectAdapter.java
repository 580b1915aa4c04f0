package com.cyneria.edergi.folioview.gesture;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding is a collection of related injection points. This particular binding
 * is generated to construct FolioViewGestureDetector through its injectable
 * constructor.
 */
public final class FolioViewGestureDetector$$InjectAdapter extends Binding<FolioViewGestureDetector> implements Provider<FolioViewGestureDetector> {
  private Binding<Context> context;
  private Binding<FolioViewGestureListener> listener;

  /** Creates a binding for FolioViewGestureDetector. */
  public FolioViewGestureDetector$$InjectAdapter() {
    // The third argument marks this binding as a singleton, which matches the @Singleton
    // annotation on the class.
    super("com.cyneria.edergi.folioview.gesture.FolioViewGestureDetector", "members/com.cyneria.edergi.folioview.gesture.FolioViewGestureDetector", true, FolioViewGestureDetector.class);
  }

  /** Configure this type's dependencies. */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // Keys are fully qualified type names and must match the constructor parameter types.
    context = (Binding<Context>) linker.requestBinding("android.content.Context", FolioViewGestureDetector.class);
    listener = (Binding<FolioViewGestureListener>) linker.requestBinding("com.cyneria.edergi.folioview.gesture.FolioViewGestureListener", FolioViewGestureDetector.class);
  }

  /** Add this type's dependencies. */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMemberBindings) {
    // Both are constructor arguments. No members are injected, so injectMemberBindings stays
    // empty.
    getBindings.add(context);
    getBindings.add(listener);
  }

  /** Create the FolioViewGestureDetector. */
  @Override public FolioViewGestureDetector get() {
    // This is valid only after attach. The arguments follow the constructor order.
    return new FolioViewGestureDetector(context.get(), listener.get());
  }
}
