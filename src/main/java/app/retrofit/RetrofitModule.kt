package app.retrofit

import remote.RemoteModule

/** The Retrofit module under the name that `app.di2.MiscProvider` takes; [RemoteModule] builds the clients. */
class RetrofitModule : RemoteModule()
