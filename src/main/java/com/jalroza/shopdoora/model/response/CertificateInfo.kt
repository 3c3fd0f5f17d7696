/*
 * Holds a certificate record: names, NRC, exam year and department, parents, contact details and
 * image references.
 */
package com.jalroza.shopdoora.model.response

/**
 * Every property is mutable and has a default, so a no-argument instance starts with zeros, empty
 * strings and isMissingCertificate true.
 */
data class CertificateInfo(
    var id: Int = 0,
    var userId: Int = 0,
    var profileUrl: String = "",

    var myanName: String = "",

    var engName: String = "",

    var nrcId: String = "",

    var roleNo: String = "",

    var year: Int = 0,

    var examinationDept: String = "",
    var fatherName: String = "",
    var motherName: String = "",
    var dateOfBirthday: String = "",


    var subjectId: Int = 0,

    var address: String = "",

    var phoneNumber: String = "",

    var isMissingCertificate: Boolean = true,
    var nrcImgFront: String = "",
    var nrcImgBack: String = ""

)
