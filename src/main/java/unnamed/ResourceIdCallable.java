/*
 * Callable with two jobs chosen by variant. Variant 0 reads the next_job_scheduler_id preference
 * from the IdGenerator's WorkDatabase, returns an id in 0..limit and stores the following id for
 * the next call. Any other value builds a LottieResult by passing the view's context and limit to
 * LottieCompositionFactory.g, adding the String from l(...) only when the view's m flag is set.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.PreferenceDao_Impl;
import androidx.work.impl.utils.IdGenerator;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;

import java.util.concurrent.Callable;

public final class ResourceIdCallable implements Callable {

    public final int variant;
    public final Object target;
    public final int limit;

    @Override
    public final Object call() {
        switch (variant) {
            case 0: {
                final WorkDatabase workDatabase = ((IdGenerator)target).a;
                final Long storedId = ((PreferenceDao_Impl)workDatabase.c()).a("next_job_scheduler_id");
                int longValue;
                if (storedId != null) {
                    // The stored long is narrowed to int by the cast, and a missing preference
                    // counts as 0.
                    longValue = (int)(long)storedId;
                }
                else {
                    longValue = 0;
                }
                int nextId;
                // Wraps instead of overflowing: a stored Integer.MAX_VALUE saves 0 as the next id.
                if (longValue == Integer.MAX_VALUE) {
                    nextId = 0;
                }
                else {
                    nextId = longValue + 1;
                }
                ((PreferenceDao_Impl)workDatabase.c()).b(new Preference((long)nextId, "next_job_scheduler_id"));
                int limit;
                // Example with limit 100: a stored 5 returns 5 and leaves 6 saved, while a stored
                // 150 or -3 falls through, saves 1 and returns 0.
                if (longValue >= 0) {
                    limit = longValue;
                    if (longValue <= this.limit) {
                        return limit;
                    }
                }
                // Out of range: restart the sequence, hand out 0 and store 1 as the next id
                ((PreferenceDao_Impl)workDatabase.c()).b(new Preference(1L, "next_job_scheduler_id"));
                limit = 0;
                return limit;
            }
            default: {
                LottieResult result;
                // When m is set, the String returned by l(limit, context) is passed as the third
                // argument; otherwise null is passed.
                if (((LottieAnimationView)this.target).m) {
                    final Context context = ((LottieAnimationView)target).getContext();
                    result = LottieCompositionFactory.g(context, this.limit, LottieCompositionFactory.l(this.limit, context));
                }
                else {
                    result = LottieCompositionFactory.g(((LottieAnimationView)target).getContext(), this.limit, null);
                }
                return result;
            }
        }
    }

    /**
     * limit comes first: for variant 0 it is the upper bound of the id range, and for other
     * variants it is the int handed to the factory.
     */
    public ResourceIdCallable(final int limit, final int variant, final Object target) {
        this.variant = variant;
        this.target = target;
        this.limit = limit;
    }
}
