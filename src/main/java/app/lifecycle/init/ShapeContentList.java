/*
 * Wraps a single raw list whose element type depends on the method used. drawPath casts entries to
 * TrimPath, findContent to EncoderEntry, findContentTypes to TranscoderEntry, and createAnimation
 * and isStatic to KeyframeValue. A caller must therefore fill the list only with the type that
 * matches the methods it calls, or a ClassCastException follows. The two lookup methods are
 * synchronized on the instance.
 */
package app.lifecycle.init;

import android.graphics.Path;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import animatable.AnimatableProperty;

import animation.InterpolatedAnimation;
import animation.KeyframeAnimation;
import animation.StaticValueAnimation;

import app.image.decode.SizedEncoder;

import content.TrimPath;

import encoders.EncoderEntry;

import java.util.ArrayList;
import java.util.List;

import keyframes.KeyframeValue;

import pathutil.PathUtils;

import transcoders.TranscoderEntry;

public final class ShapeContentList implements AnimatableProperty {
    public final List contents;

    public ShapeContentList(int mode) {
        // Every mode, including unlisted ones, creates an empty ArrayList, so the mode value does
        // not change the result.
        switch (mode) {
            case 1:
                contents = new ArrayList<>();
                break;
            case 3:
                contents = new ArrayList<>();
                break;
            case 4:
                contents = new ArrayList<>();
                break;
            case 5:
                contents = new ArrayList<>();
                break;
            case 6:
                contents = new ArrayList<>();
                break;
            default:
                contents = new ArrayList<>();
                break;
        }
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to it show up here.
     */
    public ShapeContentList(ArrayList contents) {
        this.contents = contents;
    }

    /** @noinspection unchecked*/
    public void drawPath(final Path outPath) {
        // Walks the list from last to first and applies each visible trim to outPath in that
        // order, skipping null and hidden entries. Start and end are divided by 100 and offset by
        // 360; for example, start 25 becomes 0.25 and offset 90 becomes 0.25.
        for (int i = contents.size() - 1; i >= 0; i--) {
            TrimPath content = (TrimPath) contents.get(i);
            if (content != null && !content.hidden) {
                PathUtils.applyTrim(outPath, content.start.floatValue() / 100.0F, content.end.floatValue() / 100.0F, content.offset.floatValue() / 360.0F);
            }
        }
    }

    /** @noinspection unchecked*/
    @Nullable
    public synchronized SizedEncoder findContent(@NonNull final Class deviceClass) {
        for (int i = 0, size = contents.size(); i < size; i++) {
            EncoderEntry entry = (EncoderEntry) contents.get(i);
            // Returns the first entry in list order whose dataClass is the given class or a
            // supertype of it, and null when no entry matches.
            if (entry.dataClass.isAssignableFrom(deviceClass)) return entry.encoder;
        }
        return null;
    }

    /** @noinspection unchecked*/
    public synchronized ArrayList findContentTypes(@NonNull final Class deviceType,@NonNull final Class resourceType) {
        final ArrayList<Class> result = new ArrayList<>();
        // When the device type is already assignable to the resource type, only resourceType is
        // returned and no entries are consulted.
        if (resourceType.isAssignableFrom(deviceType)) {
            result.add(resourceType);
            return result;
        }
        for (final TranscoderEntry entry : (List<TranscoderEntry>) contents) {
            // Collects each distinct toClass, in entry order, from entries that accept the device
            // type and produce something assignable to the resource type. An empty result means no
            // match.
            if (entry.fromClass.isAssignableFrom(deviceType) && resourceType.isAssignableFrom(entry.toClass) && !result.contains(entry.toClass)) {
                result.add(entry.toClass);
            }
        }
        return result;
    }

    /** @noinspection rawtypes, unchecked*/
    @Override
    public final KeyframeAnimation createAnimation() {
        // Only the first keyframe decides which animation is built, so an empty list throws
        // IndexOutOfBoundsException here.
        if (((KeyframeValue) contents.get(0)).isStatic()) {
            return new StaticValueAnimation(contents , 1);
        }
        return new InterpolatedAnimation(contents);
    }

    @Override
    public final List getKeyframes() {
        return contents;
    }

    /** @noinspection unchecked*/
    @Override
    public final boolean isStatic() {
        // Unlike createAnimation, this also requires exactly one keyframe. A list of several
        // keyframes is never static, even if its first keyframe is.
        return contents.size() == 1 && ((KeyframeValue) contents.get(0)).isStatic();
    }
}
