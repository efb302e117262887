package com.fenvolia.taskerm.rx;

import android.content.Context;
import android.widget.Toast;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RxUtils {
    private RxUtils() {
    }

    /**
     * Hands the single's value to onSuccess; a failure is shown to the user.
     */
    public static <T> Disposable subscribe(Single<T> single, Context context, Function1<? super T, Unit> onSuccess) {
        return single.subscribe(onSuccess::invoke,
                error -> Toast.makeText(context, String.valueOf(error.getMessage()), Toast.LENGTH_LONG).show());
    }
}
