package stubs

/** Tests alone may pay: gives the stand-in's [account] [n] more credits (the stand-in sells none). */
fun BackendStub.grantCredits(account: String, n: Int) = synchronized(this) {
    accounts.getValue(account).let { it.user = it.user.copy(credits = it.user.credits + n) }
}
