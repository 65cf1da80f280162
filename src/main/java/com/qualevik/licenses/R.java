package com.qualevik.licenses;

public final class R {
}
