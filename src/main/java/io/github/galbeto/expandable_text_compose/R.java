package io.github.galbeto.expandable_text_compose;

public final class R {
  private R() {}
}
