package com.drasato.xmzkj.android.ui.user.document;

import dagger.internal.ModuleAdapter;

/**
 * Adapter for the compiled {@link DocumentActivityModule} module.
 */
public final class DocumentActivityModule$$ModuleAdapter extends ModuleAdapter<DocumentActivityModule> {
  /**
   * The types this module injects.
   */
  private static final String[] INJECTS = {
    "members/com.drasato.xmzkj.android.ui.user.document.DocumentActivity_",
  };

  /**
   * The classes that receive static injection.
   */
  private static final Class<?>[] STATIC_INJECTIONS = {
  };

  /**
   * The module dependencies.
   */
  private static final Class<?>[] INCLUDES = {
  };

  public DocumentActivityModule$$ModuleAdapter() {
    // Arguments follow the annotation: injects DocumentActivity_, no static injections, not
    // overriding, no includes, incomplete, library.
    super(DocumentActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, /* library */ true);
  }

  /**
   * Returns a new instance of {@link DocumentActivityModule}.
   */
  @Override public DocumentActivityModule newModule() {
    // The module holds no state, so a new instance per call is enough.
    return new DocumentActivityModule();
  }

}
