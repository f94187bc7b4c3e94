package com.template.commonlibrary.viewmodel

import androidx.lifecycle.MutableLiveData
import com.template.commonlibrary.entity.SalaryUnitBean

/**
 * Fresh holder per call pairing a success flag with the salary unit list.
 */
internal object SalaryUnitListLiveDataFactory : () -> MutableLiveData<Pair<Boolean, List<SalaryUnitBean>>> {
    override fun invoke() = MutableLiveData<Pair<Boolean, List<SalaryUnitBean>>>()
}
