package com.talnora.liputan6.android.custom.swipe.model;

/**
 * How Slidr closes a screen: the edge it is swiped from, and the alpha of the dark scrim behind
 * it when the swipe starts and when the screen is gone.
 */
public class SlidrConfig {

    private final float scrimStartAlpha;
    private final float scrimEndAlpha;
    private final SlidrPosition position;

    private SlidrConfig(Builder builder) {
        scrimStartAlpha = builder.scrimStartAlpha;
        scrimEndAlpha = builder.scrimEndAlpha;
        position = builder.position;
    }

    public float getScrimStartAlpha() {
        return scrimStartAlpha;
    }

    public float getScrimEndAlpha() {
        return scrimEndAlpha;
    }

    public SlidrPosition getPosition() {
        return position;
    }

    public static class Builder {
        private float scrimStartAlpha = 0.8f;
        private float scrimEndAlpha = 0f;
        private SlidrPosition position = SlidrPosition.LEFT;

        public Builder scrimStartAlpha(float alpha) {
            scrimStartAlpha = alpha;
            return this;
        }

        public Builder scrimEndAlpha(float alpha) {
            scrimEndAlpha = alpha;
            return this;
        }

        public Builder position(SlidrPosition position) {
            this.position = position;
            return this;
        }

        public SlidrConfig build() {
            return new SlidrConfig(this);
        }
    }
}
